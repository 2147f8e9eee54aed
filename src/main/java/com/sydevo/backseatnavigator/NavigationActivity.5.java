package com.sydevo.backseatnavigator;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.models.BannerInstructions;
import com.mapbox.api.directions.v5.models.VoiceInstructions;
import com.mapbox.geojson.Point;
import com.mapbox.navigation.core.trip.session.RouteProgressObserver;
import com.mapbox.navigation.ui.OnNavigationReadyCallback;
import com.mapbox.navigation.ui.listeners.BannerInstructionsListener;
import com.mapbox.navigation.ui.listeners.NavigationListener;
import com.mapbox.navigation.ui.listeners.SpeechAnnouncementListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class NavigationActivity extends AppCompatActivity implements OnNavigationReadyCallback, NavigationListener,
        SpeechAnnouncementListener, BannerInstructionsListener, RouteProgressObserver {

    private Context mContext;
    private String mProfanity;
    private SharedPreferences preferences;

    public void showNoResponseAlert() {
        // Set the free drive state to false
        SharedPreferences.Editor editor = preferences.edit();
        // The flag is cleared before the dialog is shown, so it is reset even if the dialog is
        // never answered.
        editor.putBoolean("freeDriveOccurring", false);
        editor.apply();
        // Build the dialog
        AlertDialog.Builder postDialogBuilder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        postDialogBuilder.setTitle("No Route Found");
        postDialogBuilder.setMessage("For whatever reason, no route has been found or an error has been returned. Please try the route again.");
        postDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        postDialogBuilder.setPositiveButton("OK, fine! Whatever...", (dialog, which) -> onNoResponseAlertConfirmed(dialog, which));
        // Not cancelable, so the user can only leave through the button handler.
        postDialogBuilder.setCancelable(false);
        postDialogBuilder.show();
    }

    public void showNoRoutesAlert() {
        // Set the free drive state to false
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("freeDriveOccurring", false);
        editor.apply();
        // Build the dialog
        AlertDialog.Builder postDialogBuilder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        postDialogBuilder.setTitle("No Possible Route");
        postDialogBuilder.setMessage("The destination you've chosen is not available or is impossible, given your location. Please select another destination.");
        postDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        postDialogBuilder.setPositiveButton("OK, fine! Whatever...", (dialog, which) -> onNoRoutesAlertConfirmed(dialog, which));
        postDialogBuilder.setCancelable(false);
        postDialogBuilder.show();
    }

    /**
     * Stored as JSON with string values, e.g. {"lat":"51.5","long":"-0.12"}, not numbers. A null
     * point leaves the previously stored location in place.
     */
    public void saveCurrentLocation (Point point) {
        if (point != null) {
            Map<String,String> postMap = new HashMap<>();
            double latitude = point.latitude();
            double longitude = point.longitude();
            String latString = Double.toString(latitude);
            String longString = Double.toString(longitude);
            postMap.put("lat", latString);
            postMap.put("long", longString);
            Gson gson = new Gson();
            String point_json = gson.toJson(postMap);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("currentLocation", point_json);
            editor.apply();
        }
    }

    @NonNull
    @Override
    public VoiceInstructions willVoice(VoiceInstructions voiceInstructions) {
        String str = voiceInstructions.announcement();
        String str2 = voiceInstructions.ssmlAnnouncement();
        // mProfanity must be non-null here, since equals is called on it. Any value other than
        // "off" turns on word replacement.
        if (!mProfanity.equals("off")) {
            str = replaceSpokenWordsText(str);
            str2 = replaceSpokenWordsSsml(str2);
        }
        // The rebuilt instruction carries only the two announcement strings, so any other fields
        // of the incoming instruction are not kept.
        return VoiceInstructions.builder().announcement(str)
                .ssmlAnnouncement(str2).build();
    }

    @Override
    public void onNavigationRunning() {

    }

    @Override
    public BannerInstructions willDisplay(BannerInstructions bannerInstructions) {
        return bannerInstructions;
    }

    public static class NavigationLauncherLocationCallback implements LocationEngineCallback<LocationEngineResult> {

        /**
         * Held weakly so a location engine that keeps this callback does not keep a finished
         * activity alive. Results that arrive after the activity is collected are dropped.
         */
        private final WeakReference<NavigationActivity> activityWeakReference;

        public NavigationLauncherLocationCallback(NavigationActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(LocationEngineResult result) {
            NavigationActivity activity = activityWeakReference.get();
            if (activity != null) {
                Location location = result.getLastLocation();
                // With no last fix, the stored location is left unchanged.
                if (location == null) {
                    return;
                }
                // fromLngLat takes longitude first, the reverse of the lat/long order used
                // elsewhere.
                Point oldPoint = Point.fromLngLat(location.getLongitude(), location.getLatitude());
                activity.saveCurrentLocation(oldPoint);
            }
        }

        @Override
        public void onFailure(@NonNull Exception exception) {
            // Failures are only logged, and the stored location is left as it was.
            String TAG = "NavigationActivity";
            Log.e(TAG, "Exception: " + exception.getMessage());
        }
    }
}
