// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mapbox.api.directions.v5.models.BannerInstructions;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.api.directions.v5.models.VoiceInstructions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.navigation.base.trip.model.RouteProgress;
import com.mapbox.navigation.base.trip.model.RouteProgressState;
import com.mapbox.navigation.core.MapboxNavigation;
import com.mapbox.navigation.core.MapboxNavigationProvider;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Locale;
import java.util.Queue;

/**
 * The turn-by-turn screen, without a map: after {@link #startNavigation} it runs the route's steps
 * in order on the main looper, {@link #STEP_INTERVAL_MILLIS} apart. Each banner instruction goes
 * through the banner listener and what comes back is shown; each voice instruction goes through the
 * speech listener and what comes back is spoken with the device's TextToSpeech and shown. Progress
 * goes to the route progress observer after each step; at the end the navigation listener hears that
 * navigation finished. The End button cancels; back ends the run. Its own MapboxNavigation runs the
 * trip session (off-route detection) on the options' LocationEngine.
 */
public class NavigationView extends FrameLayout {
    /** Time between two instructions of the route. */
    public static final long STEP_INTERVAL_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Queue<Runnable> instructions = new ArrayDeque<>();
    private final TextView bannerText;
    private final TextView announcementText;
    private final Button endButton;
    private TextToSpeech textToSpeech;
    private NavigationViewOptions options;
    private MapboxNavigation mapboxNavigation;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        bannerText = new TextView(context);
        bannerText.setTextSize(24);
        announcementText = new TextView(context);
        endButton = new Button(context);
        endButton.setText("End");
        endButton.setVisibility(View.GONE);
        endButton.setOnClickListener(view -> {
            stop();
            if (options != null && options.navigationListener != null) {
                options.navigationListener.onCancelNavigation();
            }
        });
        column.addView(bannerText);
        column.addView(announcementText);
        column.addView(endButton);
        addView(column);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The map has nothing to load here: the callback hears that the view is ready on the next turn of the looper. */
    public void initialize(OnNavigationReadyCallback onNavigationReadyCallback, CameraPosition initialMapCameraPosition) {
        textToSpeech = new TextToSpeech(getContext(), status -> { });
        handler.post(() -> onNavigationReadyCallback.onNavigationReady(false));
    }

    public void startNavigation(NavigationViewOptions options) {
        stop();
        this.options = options;
        DirectionsRoute route = options.directionsRoute;
        if (route.voiceLanguage() != null) {
            textToSpeech.setLanguage(Locale.forLanguageTag(route.voiceLanguage()));
        }
        mapboxNavigation = MapboxNavigationProvider.create(
            MapboxNavigation.defaultNavigationOptionsBuilder(getContext(), null).locationEngine(options.locationEngine).build());
        mapboxNavigation.setRoutes(Collections.singletonList(route));
        mapboxNavigation.startTripSession();
        for (RouteLeg leg : route.legs()) {
            for (LegStep step : leg.steps()) {
                instructions.add(() -> progress(RouteProgressState.LOCATION_TRACKING));
                if (step.bannerInstructions() != null) {
                    for (BannerInstructions banner : step.bannerInstructions()) {
                        instructions.add(() -> display(banner));
                    }
                }
                if (step.voiceInstructions() != null) {
                    for (VoiceInstructions voice : step.voiceInstructions()) {
                        instructions.add(() -> speak(voice));
                    }
                }
            }
        }
        instructions.add(() -> {
            progress(RouteProgressState.ROUTE_COMPLETE);
            if (options.navigationListener != null) {
                options.navigationListener.onNavigationFinished();
            }
        });
        endButton.setVisibility(View.VISIBLE);
        if (options.navigationListener != null) {
            options.navigationListener.onNavigationRunning();
        }
        handler.postDelayed(this::next, STEP_INTERVAL_MILLIS);
    }

    /** Speed limits are not known here. */
    public View retrieveSpeedLimitView() {
        return null;
    }

    public MapboxNavigation retrieveMapboxNavigation() {
        return mapboxNavigation;
    }

    /** Ends a running navigation; nothing else of the view's own needs back, so the activity handles it too. */
    public boolean onBackPressed() {
        stop();
        return false;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        stop();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    private void next() {
        Runnable instruction = instructions.poll();
        if (instruction != null) {
            instruction.run();
            handler.postDelayed(this::next, STEP_INTERVAL_MILLIS);
        }
    }

    private void display(BannerInstructions banner) {
        BannerInstructions shown = options.bannerInstructionsListener == null
            ? banner : options.bannerInstructionsListener.willDisplay(banner);
        if (shown != null && shown.primary() != null) {
            bannerText.setText(shown.primary().text());
        }
    }

    private void speak(VoiceInstructions voice) {
        VoiceInstructions spoken = options.speechAnnouncementListener == null
            ? voice : options.speechAnnouncementListener.willVoice(voice);
        if (spoken != null && spoken.announcement() != null) {
            announcementText.setText(spoken.announcement());
            textToSpeech.speak(spoken.announcement(), TextToSpeech.QUEUE_ADD, null, "navigation");
        }
    }

    private void progress(RouteProgressState state) {
        if (options.routeProgressObserver != null) {
            options.routeProgressObserver.onRouteProgressChanged(new RouteProgress(state));
        }
    }

    private void stop() {
        handler.removeCallbacksAndMessages(null);
        instructions.clear();
        endButton.setVisibility(View.GONE);
        if (mapboxNavigation != null) {
            mapboxNavigation.onDestroy();
            mapboxNavigation = null;
        }
    }
}
