package com.sydevo.backseatnavigator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.appevents.AppEventsLogger;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.navigation.base.trip.model.RouteProgress;
import com.mapbox.navigation.core.MapboxNavigation;
import com.mapbox.navigation.core.MapboxNavigationProvider;
import com.mapbox.navigation.core.directions.session.RoutesRequestCallback;
import com.mapbox.navigation.core.trip.session.RouteProgressObserver;
import com.mapbox.navigation.ui.NavigationView;
import com.mapbox.navigation.ui.NavigationViewOptions;
import com.mapbox.navigation.ui.OnNavigationReadyCallback;
import com.mapbox.navigation.ui.listeners.BannerInstructionsListener;
import com.mapbox.navigation.ui.listeners.NavigationListener;
import com.mapbox.navigation.ui.listeners.SpeechAnnouncementListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Navigates from the origin to the destination passed in the intent extras using the Mapbox NavigationView
 */

public class NavigationActivity extends AppCompatActivity implements OnNavigationReadyCallback,
        NavigationListener, SpeechAnnouncementListener, BannerInstructionsListener, RouteProgressObserver {


    private Context mContext;




    @Override
    public void onStart() {
        super.onStart();
        navigationView.onStart();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        navigationView.onLowMemory();
    }

    @Override
    public void onBackPressed() {
        // If the navigation view didn't need to do anything, call super
        finish();
        if (!navigationView.onBackPressed()) {

            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The view writes its state into the bundle before super saves it; on restore it reads
        // after super.
        navigationView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        navigationView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        navigationView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        navigationView.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
        navigationView.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        navigationView.onResume();
    }

    @Override
    public void onNavigationFinished() {
        // Navigation completed, close the activity
        SharedPreferences.Editor editor = preferences.edit();
        // putInt unboxes insultVar and rerouteVar, so both must be non-null by the time navigation
        // ends. apply() writes to disk asynchronously, so finishing right after does not block on
        // the write.
        editor.putInt("insult", insultVar);
        editor.putInt("reroute",rerouteVar);
        editor.apply();
        finish();
    }

    /**
     * Saves the phrase counters and finishes the activity if the user clicked the "end-navigation" button during
     * active navigation.
     */
    @Override
    public void onCancelNavigation() {
        // Same counters as in onNavigationFinished; both exit paths must save them or the next run
        // loses this trip's values.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("insult", insultVar);
        editor.putInt("reroute",rerouteVar);
        editor.apply();
        // Navigation canceled, finish the activity
        finish();
    }

    /**
     * Requests the route once the navigation view is ready.
     */
    @Override
    public void onNavigationReady(boolean isRunning) {
        // The route is requested only once the view reports ready, because the route callback
        // calls startNavigation on that view.
        getRoute(originPoint, destinationPoint);
    }

    @Override
    public void onRouteProgressChanged(@NotNull RouteProgress routeProgress) {
        routeProgress.getCurrentState();
    }



    private final NavigationLauncherLocationCallback callback = new NavigationLauncherLocationCallback(this);
    private LocationEngine locationEngine;

    private MapboxNavigation mapboxNavigation;
    private DirectionsRoute currentRoute;
    private String mProfanity;
    private boolean mInsults;
    private String mInsultPrecentage;
    private SharedPreferences preferences;
    private NavigationView navigationView;
    private Point originPoint;
    private Point destinationPoint;

    private ProgressBar progressBar;
    private TextView loadingText;

    public AppEventsLogger appEventsLogger;
    private Integer insultVar;
    private Integer rerouteVar;
    private boolean shouldRerouteSsml;
    private boolean shouldRerouteText;




    /**
     * The activity is finished before the settings screen opens, so returning from settings does
     * not come back to this screen.
     */
    private void onGpsSettingsClicked(DialogInterface d, int i){
        finish();
        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
    /**
     * Declining location settings closes both the dialog and the activity, since navigation cannot
     * proceed without GPS.
     */
    private void onGpsCancelClicked(DialogInterface d,int i ){
        d.cancel();
        finish();
    }


    private void onNoResponseOkClicked(DialogInterface dialogInterface, int i) { finish(); };
    private void onNoRoutesOkClicked(DialogInterface dialogInterface, int i) { finish(); };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppCompat_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // mContext must be assigned before the preference getters below run, because every one of
        // them resolves its key through mContext.getString.
        mContext = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Bundle bundle = getIntent().getExtras();
        progressBar = findViewById(R.id.mainSpinner1);
        loadingText = findViewById(R.id.mainText1);

        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);

        initializeLocationEngine();
        if(bundle!= null){
            // Missing extras read as 0.0, so an intent without these keys starts at latitude 0,
            // longitude 0.
            double origLat = bundle.getDouble("origLat");
            double origLong = bundle.getDouble("origLong");
            double destLat = bundle.getDouble("destLat");
            double destLong = bundle.getDouble("destLong");

            // Point.fromLngLat takes longitude first, the reverse of the extras' lat/long naming.
            originPoint = Point.fromLngLat(origLong, origLat);
            destinationPoint = Point.fromLngLat(destLong, destLat);
        }

        mProfanity = getProfanity();
        mInsults = getInsults();
        mInsultPrecentage = getInsultPercentage();
        // This instance is used only to request routes; turn-by-turn guidance runs on the instance
        // the NavigationView creates, which is fetched again after startNavigation.
        mapboxNavigation = MapboxNavigationProvider.create(MapboxNavigation.defaultNavigationOptionsBuilder(
                        mContext, Mapbox.getAccessToken())
                .locationEngine(LocationEngineProvider.getBestLocationEngine(mContext))
                .build());
        getRandomPhraseNumbers();
        // The camera opens at zoom 16 on the origin, so originPoint has to be set by the extras
        // above.
        CameraPosition initPosition = new CameraPosition.Builder()
                .target(new LatLng(originPoint.latitude(), originPoint.longitude()))
                .zoom(16)
                .build();
        // From API 28 the night theme always follows the system; below that the stored
        // "nightmodeon" flag can force it on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_AUTO);
         }
         else{
             if(getNightModeOn()) AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_YES);
             else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
         }
        appEventsLogger = AppEventsLogger.newLogger(this);
        navigationView = findViewById(R.id.navigationView);
        // The view needs onCreate with the saved state before initialize, and every later
        // lifecycle callback is forwarded to it.
        navigationView.onCreate(savedInstanceState);
        navigationView.initialize(this, initPosition);
        LocationManager locationManager= (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location being on does not prevent the alert.
        boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if(!statusOfGPS ) buildAlertMessageNoGps();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed here and finishes the activity, so super.onKeyUp never sees the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }








    private void getRoute(Point origin, Point destination) {
        // Get directions request parameters
        String profile = getNavigationType();
        String units = getUnits();

        // Indicate that directions are being loaded by showing the progress spinner
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);

        // Setup directions request parameters
        String language = getVoice();
        Locale locale = new Locale(language);

        // getNavigationType only yields four profiles, so passing this test means a driving or
        // driving-traffic profile. Toll avoidance defaults to true, so with untouched settings
        // driving routes go through this branch.
        if (getAvoidTolls() && !profile.equals("walking") && !profile.equals("cycling")) {
            if (getAvoidHighways()) {
                List<Point> coordinates = new ArrayList<>();
                coordinates.add(origin);
                coordinates.add(destination);

                RoutesRequestCallback callback = new RoutesRequestCallback() {
                    @Override
                    public void onRoutesReady(@NotNull List<? extends DirectionsRoute> routes) {
                        // Only the first returned route is used; an empty list shows the no-routes
                        // alert rather than starting navigation.
                        if (!routes.isEmpty()) {
                            setCurrentRoute(NavigationActivity.this, routes.get(0));
                            NavigationViewOptions.Builder options =
                                    NavigationViewOptions.builder(getHostContext(NavigationActivity.this));
                            options.directionsRoute(getCurrentRoute(NavigationActivity.this));
                            options.navigationListener(NavigationActivity.this);
                            options.speechAnnouncementListener(NavigationActivity.this);
                            options.bannerInstructionsListener(NavigationActivity.this);
                            options.shouldSimulateRoute(false);
                            options.locationEngine(getLocationEngine(NavigationActivity.this));
                            options.routeProgressObserver(NavigationActivity.this);
                            // The spinner is hidden before navigation starts so it never overlaps
                            // the guidance UI.
                            getProgressBar(NavigationActivity.this).setVisibility(View.INVISIBLE);
                            getLoadingText(NavigationActivity.this).setVisibility(View.INVISIBLE);
                            getNavigationView(NavigationActivity.this).startNavigation(options.build());
                            getNavigationView(NavigationActivity.this).retrieveSpeedLimitView();
                            MapboxNavigation mapboxNavigation = getNavigationView(NavigationActivity.this).retrieveMapboxNavigation();
                            // The observer goes on the view's own navigation instance, not on the
                            // mapboxNavigation field, because that is the one tracking the trip;
                            // it only ever sets the reroute flags to true.
                            mapboxNavigation.registerOffRouteObserver(offRoute -> {
                                if (offRoute) {
                                    setShouldRerouteText(NavigationActivity.this, true);
                                    setShouldRerouteSsml(NavigationActivity.this, true);
                                }
                            });

                        } else {
                            showNoRoutesAlert();
                        }
                    }

                    @Override
                    public void onRoutesRequestCanceled(@NotNull RouteOptions routeOptions) {
                        // A cancelled request only logs, so the loading spinner stays visible.
                        Log.d("NavigationActivity", "Cancelled");
                    }

                    @Override
                    public void onRoutesRequestFailure(@NotNull Throwable throwable, @NotNull RouteOptions routeOptions) {
                        Log.d("NavigationActivity", "Failure");
                        showNoRoutesAlert();
                    }
                };
                // Coordinates go origin first, destination second; voice units and language come
                // from preferences, defaulting to "imperial" and "en-US".
                mapboxNavigation
                        .requestRoutes(RouteOptions.builder().baseUrl("https://api.mapbox.com")
                                        .user("mapbox")
                                        .profile(profile)
                                        .geometries("polyline6")
                                        .requestUuid("")
                                        .accessToken(Mapbox.getAccessToken())
                                        .voiceUnits(units)
                                        .coordinates(coordinates)
                                        .exclude("motorway")
                                        .language(language)
                                        .build(),
                                callback);


            } else {
                //  Call the route service with only toll avoidance
                List<Point> coordinates = new ArrayList<>();
                coordinates.add(origin);
                coordinates.add(destination);

                RoutesRequestCallback callback = new RoutesRequestCallback() {
                    @Override
                    public void onRoutesReady(@NotNull List<? extends DirectionsRoute> routes) {
                        if (!routes.isEmpty()) {
                            setCurrentRoute(NavigationActivity.this, routes.get(0));
                            NavigationViewOptions.Builder options =
                                    NavigationViewOptions.builder(getHostContext(NavigationActivity.this));
                            options.directionsRoute(getCurrentRoute(NavigationActivity.this));
                            options.navigationListener(NavigationActivity.this);
                            options.speechAnnouncementListener(NavigationActivity.this);
                            options.bannerInstructionsListener(NavigationActivity.this);
                            options.shouldSimulateRoute(false);
                            options.locationEngine(getLocationEngine(NavigationActivity.this));
                            options.routeProgressObserver(NavigationActivity.this);
                            getProgressBar(NavigationActivity.this).setVisibility(View.INVISIBLE);
                            getLoadingText(NavigationActivity.this).setVisibility(View.INVISIBLE);
                            getNavigationView(NavigationActivity.this).startNavigation(options.build());
                            getNavigationView(NavigationActivity.this).retrieveSpeedLimitView();
                            MapboxNavigation mapboxNavigation = getNavigationView(NavigationActivity.this).retrieveMapboxNavigation();
                            // The observer goes on the view's own navigation instance, not on the
                            // mapboxNavigation field; it only ever sets the reroute flags to true.
                            mapboxNavigation.registerOffRouteObserver(offRoute -> {
                                if (offRoute) {
                                    setShouldRerouteText(NavigationActivity.this, true);
                                    setShouldRerouteSsml(NavigationActivity.this, true);
                                }
                            });

                        } else showNoRoutesAlert();
                    }

                    @Override
                    public void onRoutesRequestCanceled(@NotNull RouteOptions routeOptions) {
                        Log.d("NavigationActivity", "Cancelled");
                    }

                    @Override
                    public void onRoutesRequestFailure(@NotNull Throwable throwable, @NotNull RouteOptions routeOptions) {
                        Log.d("NavigationActivity", "Failure");
                        showNoRoutesAlert();
                    }

                };

                // Only tolls are excluded here; highway avoidance is off in this branch.
                mapboxNavigation
                        .requestRoutes(RouteOptions.builder()
                                        .baseUrl("https://api.mapbox.com")
                                        .user("mapbox")
                                        .profile(profile)
                                        .geometries("polyline6")
                                        .requestUuid("")
                                        .accessToken(Mapbox.getAccessToken())
                                        .voiceUnits(units)
                                        .language(language)
                                        .exclude("toll")
                                        .coordinates(coordinates)
                                        .build(),
                                callback);


            }
        } else if (getAvoidHighways() && (profile.equals("driving") || profile.equals("driving-traffic"))) {
            List<Point> coordinates = new ArrayList<>();
            coordinates.add(origin);
            coordinates.add(destination);

            RoutesRequestCallback callback = new RoutesRequestCallback()     {
                @Override
                public void onRoutesReady(@NotNull List<? extends DirectionsRoute> routes) {
                    if (!routes.isEmpty()) {
                        setCurrentRoute(NavigationActivity.this, routes.get(0));
                        NavigationViewOptions.Builder options =
                                NavigationViewOptions.builder(getHostContext(NavigationActivity.this));
                        options.directionsRoute(getCurrentRoute(NavigationActivity.this));
                        options.navigationListener(NavigationActivity.this);
                        options.speechAnnouncementListener(NavigationActivity.this);
                        options.bannerInstructionsListener(NavigationActivity.this);
                        options.shouldSimulateRoute(false);
                        options.locationEngine(getLocationEngine(NavigationActivity.this));
                        options.routeProgressObserver(NavigationActivity.this);
                        getProgressBar(NavigationActivity.this).setVisibility(View.INVISIBLE);
                        getLoadingText(NavigationActivity.this).setVisibility(View.INVISIBLE);
                        getNavigationView(NavigationActivity.this).startNavigation(options.build());
                        getNavigationView(NavigationActivity.this).retrieveSpeedLimitView();
                        MapboxNavigation mapboxNavigation = getNavigationView(NavigationActivity.this).retrieveMapboxNavigation();
                        // The observer goes on the view's own navigation instance, not on the
                        // mapboxNavigation field; it only ever sets the reroute flags to true.
                        mapboxNavigation.registerOffRouteObserver(offRoute -> {
                            if (offRoute) {
                                setShouldRerouteText(NavigationActivity.this, true);
                                setShouldRerouteSsml(NavigationActivity.this, true);
                            }
                        });

                    } else showNoRoutesAlert();
                };
                @Override
                public void onRoutesRequestCanceled(@NotNull RouteOptions routeOptions) {
                    Log.d("NavigationActivity", "Cancelled");
                }

                @Override
                public void onRoutesRequestFailure(@NotNull Throwable throwable, @NotNull RouteOptions routeOptions) {
                    Log.d("NavigationActivity", "Failure");
                    showNoRoutesAlert();
                }

            };
            mapboxNavigation
                    .requestRoutes(RouteOptions.builder()
                                    .baseUrl("https://api.mapbox.com")
                                    .user("mapbox")
                                    .profile(profile)
                                    .geometries("polyline6")
                                    .requestUuid("")
                                    .accessToken(Mapbox.getAccessToken())
                                    .language(language)
                                    .voiceUnits(units)
                                    .exclude("motorway")
                                    .coordinates(coordinates)
                                    .build(),
                            callback);
        } else {
            List<Point> coordinates = new ArrayList<>();
            coordinates.add(origin);
            coordinates.add(destination);

            RoutesRequestCallback callback = new RoutesRequestCallback(){
                @Override
                public void onRoutesReady(@NotNull List<? extends DirectionsRoute> routes) {
                    if (!routes.isEmpty()) {
                        setCurrentRoute(NavigationActivity.this, routes.get(0));
                        NavigationViewOptions.Builder options =
                                NavigationViewOptions.builder(getHostContext(NavigationActivity.this));
                        options.directionsRoute(getCurrentRoute(NavigationActivity.this));
                        options.navigationListener(NavigationActivity.this);
                        options.speechAnnouncementListener(NavigationActivity.this);
                        options.bannerInstructionsListener(NavigationActivity.this);
                        options.shouldSimulateRoute(false);
                        options.locationEngine(getLocationEngine(NavigationActivity.this));
                        options.routeProgressObserver(NavigationActivity.this);
                        getProgressBar(NavigationActivity.this).setVisibility(View.INVISIBLE);
                        getLoadingText(NavigationActivity.this).setVisibility(View.INVISIBLE);
                        getNavigationView(NavigationActivity.this).startNavigation(options.build());
                        getNavigationView(NavigationActivity.this).retrieveSpeedLimitView();
                        MapboxNavigation mapboxNavigation = getNavigationView(NavigationActivity.this).retrieveMapboxNavigation();
                        // The observer goes on the view's own navigation instance, not on the
                        // mapboxNavigation field; it only ever sets the reroute flags to true.
                        mapboxNavigation.registerOffRouteObserver(offRoute -> {
                            if (offRoute) {
                                setShouldRerouteText(NavigationActivity.this, true);
                                setShouldRerouteSsml(NavigationActivity.this, true);
                            }
                        });

                    } else   showNoRoutesAlert();
                };
                @Override
                public void onRoutesRequestCanceled(@NotNull RouteOptions routeOptions) {
                    Log.d("NavigationActivity", "Cancelled");
                }

                @Override
                public void onRoutesRequestFailure(@NotNull Throwable throwable, @NotNull RouteOptions routeOptions) {
                    Log.d("NavigationActivity", "Failure");
                    showNoRoutesAlert();
                }

            };
            mapboxNavigation
                    .requestRoutes(RouteOptions.builder()
                                    .baseUrl("https://api.mapbox.com")
                                    .user("mapbox")
                                    .profile(profile)
                                    .geometries("polyline6")
                                    .requestUuid("")
                                    .accessToken(Mapbox.getAccessToken())
                                    .voiceUnits(units)
                                    .language(language)
                                    .coordinates(coordinates)
                                    .build(),
                            callback);
        }
    }


    /**
     * Static accessors let the anonymous route callbacks read and write this activity's fields
     * through an explicit host.
     */
    public static Context getHostContext(NavigationActivity host) {
        return host.mContext;
    }

    /**
     * Location permission must already be granted, since the lint check is suppressed. The
     * application context keeps the engine from holding this activity.
     */
    @SuppressWarnings("MissingPermission")
    private void initializeLocationEngine() {
        // This engine is separate from the one built for mapboxNavigation in onCreate; it is the
        // one handed to the NavigationView options.
        locationEngine = LocationEngineProvider.getBestLocationEngine(this.getApplicationContext());
        LocationEngineRequest request = buildEngineRequest();
        // Both continuous updates and the one-off last location are delivered to the same callback
        // field.
        locationEngine.requestLocationUpdates(request, callback, null);
        locationEngine.getLastLocation(callback);
    }
    public static LocationEngine getLocationEngine(NavigationActivity host){
        return host.locationEngine;
    }

    public static ProgressBar getProgressBar(NavigationActivity host){
        return host.progressBar;
    }

    public static TextView getLoadingText(NavigationActivity host){
        return host.loadingText;
    }

    public static NavigationView getNavigationView(NavigationActivity host){
        return host.navigationView;
    }

    public static DirectionsRoute getCurrentRoute(NavigationActivity host) {
        return host.currentRoute;
    }
    /**
     * Returns the route it stored so a call can be used inline.
     */
    public static DirectionsRoute setCurrentRoute(NavigationActivity host, DirectionsRoute route){
        host.currentRoute = route;
        return route;
    }

    /**
     * Returns the value it stored; the off-route observer is the only caller shown and always
     * passes true.
     */
    public static boolean setShouldRerouteText(NavigationActivity host, boolean setBool){
        host.shouldRerouteText = setBool;
        return setBool;
    }

    public static boolean setShouldRerouteSsml(NavigationActivity host, boolean setBool){
        host.shouldRerouteSsml = setBool;
        return setBool;
    }

    public boolean getAvoidHighways(){
        return preferences.getBoolean(mContext.getString(R.string.pref_enable_avoid_hwys_key),false);
    }
    public boolean getAvoidTolls(){
        // Defaults to true, so tolls are avoided unless the user turns this off.
        return preferences.getBoolean(mContext.getString(R.string.pref_enable_avoid_tolls_key), true);
    }
    public String getInsultPercentage(){
        return preferences.getString(mContext.getString(R.string.pref_insult_key),mContext.getString(R.string.pref_insult_40));
    }
    public boolean getInsults(){
        // Boolean.parseBoolean gives true only for "true" in any case; any other resource text
        // defaults this to false.
        return preferences.getBoolean(mContext.getString(R.string.pref_enable_insults_key),Boolean.parseBoolean(mContext.getString(R.string.pref_enable_insults_default)));
    }
    public String getNavigationType(){
        // The stored default "auto_avoid" maps to driving-traffic, and any unrecognised value
        // falls through to walking. Example: "bike" gives cycling, "xyz" gives walking.
        String pref = preferences.getString(mContext.getString(R.string.pref_directions_key), "auto_avoid");
        switch(pref){
            case "auto":
                return DirectionsCriteria.PROFILE_DRIVING;
            case "auto_avoid":
                return DirectionsCriteria.PROFILE_DRIVING_TRAFFIC;
            case "bike":
                return DirectionsCriteria.PROFILE_CYCLING;
            default:
                return DirectionsCriteria.PROFILE_WALKING;

        }
    }

    public boolean getNightModeOn(){
        return preferences.getBoolean("nightmodeon",false);
    }
    public String getProfanity(){
        return preferences.getString(mContext.getString(R.string.pref_profanity_key),mContext.getString(R.string.pref_profanity_on));
    }

    public String getUnits(){
        // The value is passed straight to voiceUnits, so stored strings must be unit names the
        // directions API accepts.
        return preferences.getString(mContext.getString(R.string.pref_units_key), "imperial");
    }
    public String getVoice(){
        // The tag is passed as the route language and so controls the language of the spoken and
        // banner instructions.
        return preferences.getString(mContext.getString(R.string.pref_voice_key),"en-US");
    }
}
