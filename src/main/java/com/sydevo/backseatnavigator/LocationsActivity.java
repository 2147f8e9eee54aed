/*
 * Shows a list of saved destinations where the user can pick one, add one through MapboxActivity2
 * or delete one, and choose a directions profile. The list is stored in default SharedPreferences
 * as Gson JSON under "locations". onCreate loads it into locationsArrayList, which
 * LocationsAdapter draws, and every add or delete edits that list, calls notifyDataSetChanged and
 * writes the whole list back. Row 0 works as the add-location entry: tapping it starts
 * MapboxActivity2 with request code 1, and onActivityResult inserts the result at index 1. Tapping
 * any other row returns that row's coordinates to the caller and finishes. A MoPub banner fills
 * the footer unless one of three remove-ads flags is set.
 */
package com.sydevo.backseatnavigator;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LocationsActivity extends AppCompatActivity implements MoPubView.BannerAdListener {

    /**
     * Holds this activity itself, assigned in onCreate, so the static accessors and the listeners
     * can cast it back to LocationsActivity.
     */
    private Context mContext;
    private MoPubView moPubView;
    private LinearLayout layout;
    /**
     * Each map uses the keys "location", "locationSub", "lat" and "long", all as strings. The same
     * instance is handed to LocationsAdapter, so changes made here show after
     * notifyDataSetChanged.
     */
    private ArrayList<Map<String,String>> locationsArrayList;
    private LocationsAdapter locationsAdapter;
    private SharedPreferences preferences;
    public FusedLocationProviderClient fusedLocationClient;
    private Button cycle, walk, drive, driveTraffic;
    /**
     * Set by the banner callbacks so that onResume can make the footer match the last load
     * outcome.
     */
    private boolean bannerLoaded;

    /**
     * Static accessors through which the anonymous item listener reaches this activity's context
     * and list.
     */
    public static Context getActivityContext(LocationsActivity a) {
        return a.mContext;
    }

    public static ArrayList getLocationsList(LocationsActivity a) {
        return a.locationsArrayList;
    }

    /**
     * Called by LocationsAdapter's delete button with the row's position. It removes that row,
     * refreshes the list view and then saves the shortened list.
     */
    public void deleteItemLocations(int index) {

        try {

            locationsArrayList.remove(index);
            locationsAdapter.notifyDataSetChanged();

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // Rewrites the whole list after each delete, so the stored JSON matches the list in
        // memory.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        Gson gsonLocations = new Gson();
        String json = gsonLocations.toJson(locationsArrayList);
        editor.putString("locations", json);
        editor.apply();

        // One remaining row means only the add-location row at position 0 is left. For example,
        // deleting the last saved place from a two-row list leaves size 1, and this prompt
        // appears.
        if (locationsArrayList.size() == 1){

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            builder.setTitle("No Available Locations");
            builder.setMessage("Please add a location by clicking New Location.");
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            // The empty handler only lets the button close the dialog.
            builder.setNegativeButton ("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.show();

        }

    }

    /**
     * Removes a favourite. No screen lists favourites apart from the saved destinations, so the
     * removal goes through deleteItemLocations.
     */
    public void deleteItemFavorites(int index) {

        deleteItemLocations(index);

    }

    public void findPlace() {

        // The request code 1 must match the check in onActivityResult, or the picked place is
        // ignored.
        Intent intent = new Intent(this, MapboxActivity2.class);
        startActivityForResult(intent, 1);

    }

    public String getNavigationType(){
        // Falls back to "auto_avoid" when no profile has been saved. The traffic button writes
        // that same value.
        return preferences.getString(mContext.getString(R.string.pref_directions_key), "auto_avoid");
    }

    public boolean getNightModeOn(){
        boolean nightModeOn = preferences.getBoolean("nightmodeon", false);
        return nightModeOn;
    }

    public boolean getRemoveAds(){
        boolean removeAds = preferences.getBoolean("removeads", false);
        return removeAds;
    }

    public boolean getRemoveAdsMonthly(){
        boolean removeAdsMonthly = preferences.getBoolean("removeads_month", false);
        return removeAdsMonthly;
    }

    public boolean getRemoveAdsYearly(){
        boolean removeAdsYearly = preferences.getBoolean("removeads_year", false);
        return removeAdsYearly;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only results from findPlace that the picker confirmed with RESULT_OK are handled. A
        // cancelled pick leaves the list unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            String locationName = data.getStringExtra("Address");
            String locationNameSub = data.getStringExtra("SecondaryAddress");
            String latString = data.getStringExtra("Latitude");
            String lonString = data.getStringExtra("Longitude");

            // Drops existing entries with the same secondary address, so picking a known place
            // again moves it to the top instead of adding a second copy.
            for(int j = 0; j < locationsArrayList.size(); j++){

                if (locationNameSub.equals(locationsArrayList.get(j).get("locationSub"))){

                    locationsArrayList.remove(j);

                }

            }

            Map<String,String> values = new HashMap<>();
            values.put("location", locationName);
            values.put("locationSub", locationNameSub);
            values.put("lat", latString);
            values.put("long", lonString);

            // Index 1 keeps position 0 free for the add-location row and puts the newest place
            // first.
            locationsArrayList.add(1,values);

            // Caps the list at 15 rows. For example, a full list of 15 grows to 16 after the
            // insert, and the oldest entry at the end is removed.
            if (locationsArrayList.size() >= 16){

                locationsArrayList.remove(locationsArrayList.size() - 1);

            }

            locationsAdapter.notifyDataSetChanged();

            // Persists under the same "locations" key that onCreate reads.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();

            Gson gsonLocations = new Gson();
            String json4 = gsonLocations.toJson(locationsArrayList);
            editor.putString("locations", json4);
            editor.apply();

        }

    }

    @Override
    public void onBannerLoaded(MoPubView banner) {

        bannerLoaded = true;
        // The footer stays hidden until a banner actually arrives, and it is hidden again on
        // failure.
        layout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

        bannerLoaded = false;
        layout.setVisibility(View.GONE);

    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_locations);
        mContext = this;

        ListView listview_locations = findViewById(R.id.listview_locations);
        final RelativeLayout topLayout = findViewById(R.id.topLayout);

        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // A result of 0 is PackageManager.PERMISSION_GRANTED. Either fine or coarse permission is
        // enough.
        if (ContextCompat.checkSelfPermission( this, "android.permission.ACCESS_FINE_LOCATION" ) == 0 ||  //Check if permission is granted or not
                ContextCompat.checkSelfPermission( this, "android.permission.ACCESS_COARSE_LOCATION" ) == 0)
        {
            // The callback runs later, tied to this activity's lifecycle. It stores the last fix
            // as JSON with "lat" and "long" strings under "currentLocation".
            fusedLocationClient.getLastLocation().addOnSuccessListener(LocationsActivity.this, location -> {
                // The last known location can be null.
                if (location != null) {

                    Map<String,String> savedLocation = new HashMap<>();
                    savedLocation.put("lat",Double.toString(location.getLatitude()));
                    savedLocation.put("long",Double.toString(location.getLongitude()));

                    Gson gsonLocation = new Gson();
                    String sLocation = gsonLocation.toJson(savedLocation);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("currentLocation", sLocation);
                    editor.apply();

                }

            });

        }

        String json;

        try {

            // getString throws ClassCastException when the key holds a value that is not a string.
            // The fallback is a one-row list holding only a "New Destination" entry with empty
            // coordinates.
            json = preferences.getString("locations", null);

        } catch (ClassCastException e){

            e.printStackTrace();
            json = "[{\"location\":\"New Destination\",\"lat\":\"\",\"long\":\"\"}]";

        }
        Gson gson = new Gson();

        // The TypeToken keeps the generic type, so Gson builds a list of maps rather than plain
        // objects.
        Type type = new TypeToken<ArrayList<Map>>(){
        }.getType();

        locationsArrayList = gson.fromJson(json,type);

        locationsAdapter = new LocationsAdapter(this, R.layout.locations_list, locationsArrayList);
        listview_locations.setAdapter(locationsAdapter);

        listview_locations.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            // Each listener keeps its own timestamp. It starts at 0, so the first tap always goes
            // through.
            private long mLastClickTime = 0;

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // Ignores taps less than a second apart. For example, a tap at 5000 ms followed by
                // one at 5600 ms gives 600 < 1000, so the second tap is dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){

                    return;

                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // Position 0 opens the place picker instead of returning coordinates.
                if (position == 0) {

                    ((LocationsActivity)getActivityContext(LocationsActivity.this)).findPlace();

                } else {

                    // The coordinates are passed on as the strings they were stored as, under the
                    // extras "latitude" and "longitude".
                    Map<String, String> item = (Map<String, String>)LocationsActivity.getLocationsList(LocationsActivity.this).get(position);

                    String latitude = item.get("lat");
                    String longitude = item.get("long");

                    Intent intent = new Intent();

                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);

                    setResult(Activity.RESULT_OK, intent);

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LocationsActivity.getActivityContext(LocationsActivity.this)).edit();
                    // The chosen row is saved as a string, for example "3", not as an int.
                    editor.putString("locationIndex", Integer.toString(position));
                    editor.apply();

                    // Finishing hands the RESULT_OK intent set above back to the activity that
                    // started this one.
                    finish();

                }

            }
        });

        layout = findViewById(R.id.footerLayout);
        moPubView = findViewById(R.id.adview);

        // If any of the three flags is set, the footer is hidden and no ad is requested.
        if (getRemoveAds() || getRemoveAdsMonthly() || getRemoveAdsYearly()){

            layout.setVisibility(View.GONE);

        } else {

            moPubView.setAdUnitId("4b817ab4b9ac4bdf92a1197dd15555e5");
            moPubView.loadAd();
            // Registers this activity so that onBannerLoaded and onBannerFailed toggle the footer.
            moPubView.setBannerAdListener(this);

        }


        // Night mode picks one background colour for the list, the footer and the top bar
        // together.
        if (getNightModeOn()){

            listview_locations.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));
            layout.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));
            topLayout.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));

        } else {

            listview_locations.setBackgroundColor(getResources().getColor(R.color.listviewColor));
            layout.setBackgroundColor(getResources().getColor(R.color.listviewColor));
            topLayout.setBackgroundColor(getResources().getColor(R.color.listviewColor));

        }

        // Click handler for the directions profile buttons
        View.OnClickListener profileButton = view -> {

            // The lambda reads the four button fields only when a button is clicked, after they
            // are assigned below. Each case highlights the tapped button, dims the other three in
            // the current day or night style, and saves that button's profile.
            SharedPreferences.Editor editor = preferences.edit();

            switch (view.getId()) {

                case R.id.auto_traffic:

                    if (getNightModeOn()){

                        driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_selected));
                        drive.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));
                        cycle.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));
                        walk.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));

                    } else {

                        driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibutton_selected));
                        drive.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));
                        cycle.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));
                        walk.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));

                    }

                    // The four stored values "auto_avoid", "auto", "bike" and "walk" are what
                    // getNavigationType returns and what the selection block at the end of
                    // onCreate matches.
                    editor.putString(mContext.getString(R.string.pref_directions_key), "auto_avoid");
                    editor.apply();

                    break;

                case R.id.auto:

                    if (getNightModeOn()){

                        driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));
                        drive.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_selected));
                        cycle.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));
                        walk.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));

                    } else {

                        driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));
                        drive.setBackground(getResources().getDrawable(R.drawable.multibutton_selected));
                        cycle.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));
                        walk.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));

                    }

                    editor.putString(mContext.getString(R.string.pref_directions_key), "auto");
                    editor.apply();

                    break;

                case R.id.cycle:

                    if (getNightModeOn()){

                        driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));
                        drive.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));
                        cycle.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_selected));
                        walk.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));

                    } else {

                        driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));
                        drive.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));
                        cycle.setBackground(getResources().getDrawable(R.drawable.multibutton_selected));
                        walk.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));

                    }

                    editor.putString(mContext.getString(R.string.pref_directions_key), "bike");
                    editor.apply();

                    break;

                case R.id.walk:

                    if (getNightModeOn()){

                        driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));
                        drive.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));
                        cycle.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_disabled));
                        walk.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_selected));

                    } else {

                        driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));
                        drive.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));
                        cycle.setBackground(getResources().getDrawable(R.drawable.multibutton_disabled));
                        walk.setBackground(getResources().getDrawable(R.drawable.multibutton_selected));

                    }

                    editor.putString(mContext.getString(R.string.pref_directions_key), "walk");
                    editor.apply();

                    break;

                default:
                    break;

            }

        };

        // These assignments must come before setOnClickListener and before the selection block,
        // both of which use these fields.
        driveTraffic = findViewById(R.id.auto_traffic);
        drive = findViewById(R.id.auto);
        cycle = findViewById(R.id.cycle);
        walk = findViewById(R.id.walk);

        // Gives all four buttons the plain style first. The selection block below then overrides
        // the one for the saved profile.
        if (getNightModeOn()){

            driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibuttonnight));
            driveTraffic.setTextColor(getResources().getColor(R.color.textColorNight));
            drive.setBackground(getResources().getDrawable(R.drawable.multibuttonnight));
            drive.setTextColor(getResources().getColor(R.color.textColorNight));
            cycle.setBackground(getResources().getDrawable(R.drawable.multibuttonnight));
            cycle.setTextColor(getResources().getColor(R.color.textColorNight));
            walk.setBackground(getResources().getDrawable(R.drawable.multibuttonnight));
            walk.setTextColor(getResources().getColor(R.color.textColorNight));

        } else {

            driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibutton));
            driveTraffic.setTextColor(getResources().getColor(R.color.textColorDay));
            drive.setBackground(getResources().getDrawable(R.drawable.multibutton));
            drive.setTextColor(getResources().getColor(R.color.textColorDay));
            cycle.setBackground(getResources().getDrawable(R.drawable.multibutton));
            cycle.setTextColor(getResources().getColor(R.color.textColorDay));
            walk.setBackground(getResources().getDrawable(R.drawable.multibutton));
            walk.setTextColor(getResources().getColor(R.color.textColorDay));

        }

        driveTraffic.setOnClickListener(profileButton);
        drive.setOnClickListener(profileButton);
        cycle.setOnClickListener(profileButton);
        walk.setOnClickListener(profileButton);

        // For example, a stored "bike" highlights the cycle button. A value that matches none of
        // the four falls into the last branch and highlights the traffic button, like the default.
        String typeSetting = getNavigationType();

        if (typeSetting.equals("auto_avoid")){

            if (getNightModeOn()){

                driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_selected));

            } else {

                driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibutton_selected));

            }


        } else if (typeSetting.equals("auto")){

            if (getNightModeOn()){

                drive.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_selected));

            } else {

                drive.setBackground(getResources().getDrawable(R.drawable.multibutton_selected));

            }

        } else if (typeSetting.equals("bike")){

            if (getNightModeOn()){

                cycle.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_selected));

            } else {

                cycle.setBackground(getResources().getDrawable(R.drawable.multibutton_selected));

            }

        } else if (typeSetting.equals("walk")){

            if (getNightModeOn()){

                walk.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_selected));

            } else {

                walk.setBackground(getResources().getDrawable(R.drawable.multibutton_selected));

            }

        } else {

            if (getNightModeOn()){

                driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibuttonnight_selected));

            } else {

                driveTraffic.setBackground(getResources().getDrawable(R.drawable.multibutton_selected));

            }

        }

    }


    @Override
    public void onResume() {

        super.onResume();


        // The flags are checked again on each resume, so a flag set while this screen was paused
        // hides the footer on return. Otherwise the footer shows only if a banner has loaded.
        if (getRemoveAds() || getRemoveAdsMonthly() || getRemoveAdsYearly()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(bannerLoaded ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onDestroy() {

        // Releases the banner before the activity is torn down. Nulling the field stops a second
        // destroy.
        if (moPubView != null) {

            moPubView.destroy();
            moPubView = null;

        }

        super.onDestroy();

    }

    @Override
    public void onStart() {

        super.onStart();


    }

    @Override
    public void onStop() {

        super.onStop();


    }

}
