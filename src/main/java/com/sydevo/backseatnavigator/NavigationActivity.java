/*
 * Runs a navigation screen: coordinates from the launching intent feed a Mapbox route request
 * whose road exclusions come from shared preferences, and the first route returned starts guidance
 * in a NavigationView. Voice announcements then pass through willVoice, which rewrites the
 * plain-text and SSML forms separately, swapping one known phrase for a string resource picked at
 * random by name, such as "_2TurnLeftOn", and sometimes adding an extra phrase. Counters loaded in
 * onCreate advance during rewriting and are saved when navigation ends, and an off-route observer
 * sets flags that prefix the next announcements with a reroute phrase. onCreate must run first,
 * since later callbacks read the context, preferences and settings it sets.
 */
package com.sydevo.backseatnavigator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.models.BannerInstructions;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.api.directions.v5.models.VoiceInstructions;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the NavigationView's ready callback and, once a route arrives, as its navigation,
 * speech, banner and route-progress listener; the route callbacks in getRoute pass this same
 * instance for each of those roles, so the rewrite methods below see every announcement the view
 * hands over.
 */
public class NavigationActivity extends AppCompatActivity implements OnNavigationReadyCallback,
  NavigationListener, SpeechAnnouncementListener, BannerInstructionsListener, RouteProgressObserver {

  /**
   * Created in onCreate with AppEventsLogger.newLogger(this); it is public, so code holding a
   * reference to this activity can reach it directly.
   */
  public AppEventsLogger appEventsLogger;
  private static final String LOG_TAG = "NavigationActivity";
  /**
   * Normal interval between location updates, 1000 ms, given to the LocationEngineRequest builder
   * in buildEngineRequest.
   */
  private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
  /**
   * Lower bound on the update interval, 500 ms, so the engine may deliver fixes up to twice as
   * often as the normal interval when fixes are available sooner.
   */
  private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 500;
  /**
   * Built once in the field initializer so the object registered in initializeLocationEngine is
   * the very one passed to removeLocationUpdates in onDestroy; a freshly created callback there
   * would not name the registration made earlier.
   */
  private final NavigationLauncherLocationCallback callback = new NavigationLauncherLocationCallback(this);
  private static final int INITIAL_ZOOM = 16;
  /**
   * Default shared preferences, assigned in onCreate; the setting getters, the phrase counters,
   * the saved location and the free-drive flag all go through it, so none of them may run before
   * onCreate.
   */
  private SharedPreferences preferences;
  /**
   * Whether extra phrases may be added to announcements; read once in onCreate, so a change to the
   * setting during navigation takes effect only when the activity is created again.
   */
  private boolean mInsults;
  /**
   * Frequency word compared against "twenty", "forty", "sixty", "eighty" and "hundred" in both
   * rewrite methods; any other value means no extra phrase is chosen for any announcement.
   */
  private String mInsultPrecentage;
  /**
   * Profanity level that picks the On, Some or None resource family; willVoice skips all rewriting
   * when it is "off", and the string switches that read it throw a NullPointerException if it is
   * null.
   */
  private String mProfanity;
  /**
   * The activity's own location engine: its fixes are saved through saveCurrentLocation, and it is
   * handed to the navigation view as the location source when guidance starts.
   */
  private LocationEngine locationEngine;
  /**
   * Set from the intent extras in onCreate and read right away to centre the camera, so the
   * launching intent must carry the coordinates; it is also the first of the two points in every
   * route request.
   */
  private Point originPoint;
  /**
   * Second and last coordinate of every route request; the request lists are built with exactly
   * two points, origin then destination.
   */
  private Point destinationPoint;
  private NavigationView navigationView;
  private ProgressBar progressBar;
  private TextView loadingText;
  /**
   * Route chosen in a route callback, always the first of the returned list, and read back through
   * getCurrentRoute when the navigation view options are built.
   */
  private DirectionsRoute currentRoute;
  /**
   * Instance created in onCreate and used for the route requests in getRoute; the off-route
   * observer is registered on the separate instance returned by
   * navigationView.retrieveMapboxNavigation, and onDestroy destroys this one.
   */
  private MapboxNavigation mapboxNavigation;
  /**
   * Index of the last trailing phrase used, loaded from the "insult" preference and advanced by
   * getInsultsSsml and getInsultsText; it is boxed, and getRandomPhraseNumbers gives it a default
   * of 0 so the additions there never unbox a null.
   */
  private Integer insultVar;
  /**
   * Index of the last reroute phrase used, kept like insultVar but under the "reroute" preference
   * and advanced by getRerouteSsml and getRerouteText.
   */
  private Integer rerouteVar;
  /**
   * Raised by the off-route observer and cleared by replaceSpokenWordsSsml right after it builds
   * one reroute announcement, so only the next SSML announcement carries the reroute phrase.
   */
  private boolean shouldRerouteSsml;
  /**
   * Text counterpart of shouldRerouteSsml, cleared by replaceSpokenWordsText; the two flags are
   * consumed independently because willVoice rewrites both forms of the same announcement, each in
   * its own call.
   */
  private boolean shouldRerouteText;
  /**
   * Set to this activity in onCreate and used for every resource lookup and string fetch;
   * getHostContext returns it to the anonymous route callbacks.
   */
  private Context mContext;


  /**
   * Passes the last known location to the activity, if it is still alive.
   */
  public static class NavigationLauncherLocationCallback implements LocationEngineCallback<LocationEngineResult> {
    /**
     * A weak reference lets the activity be collected while the location engine still holds this
     * callback, so a fix arriving after the activity is gone is dropped instead of keeping it in
     * memory.
     */
    private final WeakReference<NavigationActivity> activityWeakReference;

    /**
     * Called from the outer class's field initializer, so the reference points at the activity
     * instance being constructed.
     */
    public NavigationLauncherLocationCallback(NavigationActivity activity) {
      this.activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(LocationEngineResult result) {
      // Null once the activity has been collected, in which case the result is ignored and nothing
      // is saved.
      NavigationActivity activity = activityWeakReference.get();

      if (activity != null) {
        // getLastLocation can be null when the engine has no fix yet; such results return without
        // touching the stored location.
        Location location = result.getLastLocation();
        if (location == null) {
          return;
        }
        // Point.fromLngLat takes longitude first, so the arguments run in the opposite order to
        // the usual latitude, longitude pair; the point is then stored as JSON in preferences.
        activity.saveCurrentLocation(Point.fromLngLat(location.getLongitude(), location.getLatitude()));
      }
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
      // Failures are only logged under the outer class's tag; no retry is scheduled and the user
      // is not told.
      Log.e(LOG_TAG, "Exception: " + exception.getMessage());
    }
  }

  /**
   * Shown from onCreate when the GPS provider is off: it clears the "freeDriveOccurring" flag and
   * opens a dialog whose two buttons both end this activity, one of them after opening the
   * location settings screen.
   */
  private void buildAlertMessageNoGps() {
    // apply updates the in-memory preferences at once and writes to storage in the background, so
    // the dialog appears without waiting for the disk.
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("freeDriveOccurring", false);
    editor.apply();

    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
    builder.setTitle("GPS Disabled");
    // Made non-cancelable, so back presses and outside taps cannot dismiss it and the user has to
    // pick one of the two buttons, each of which finishes the activity.
    builder.setMessage("Your GPS seems to be disabled. Please go to the device Settings and change the Locating Method to " +
      "High Accuracy or Phone Only.")
      .setCancelable(false)
      .setPositiveButton("Device Settings", (dialog, which) -> onGpsSettingsClicked(dialog, which))
      .setNegativeButton("Cancel", (dialog, which) -> onGpsCancelClicked(dialog, which));
    builder.setCancelable(false);

    final androidx.appcompat.app.AlertDialog alert = builder.create();
    alert.show();
  }


  /**
   * Configures the location request interval of {@link NavigationActivity}.
   *
   * @return the location request with the update intervals
   */
  @NonNull
  private LocationEngineRequest buildEngineRequest() {
    // High-accuracy request with a 1000 ms interval, a 500 ms fastest interval and a displacement
    // of 0, so updates are not held back by how little the device has moved.
    return new LocationEngineRequest.Builder(UPDATE_INTERVAL_IN_MILLISECONDS)
      .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
      .setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
      .setDisplacement(0)
      .build();
  }

  /**
   * Reads both counters with a default of 0, so a first run starts each phrase sequence at index
   * 0; onCreate calls it after preferences is assigned and before any announcement can be
   * rewritten.
   */
  private void getRandomPhraseNumbers() {
    insultVar = preferences.getInt("insult", 0);
    rerouteVar = preferences.getInt("reroute", 0);
  }

  /**
   * Adds a trailing phrase to an SSML announcement and advances insultVar. The count resource of
   * the current family bounds the index; the index moves forward by a random 1 to 4 and restarts
   * at a random 0 to 3 once it reaches the count. Example: "InsultOn" holds 10 and insultVar is 7;
   * a step of 3 gives 10, which is not below 10, so the index restarts at, say, 2 and "_2InsultOn"
   * is used.
   */
  private String getInsultsSsml(String mSSML) {
    Random random = new Random();
    Integer mInsultNumberNone;
    Integer mInsultNumberSome;
    Integer mInsultNumberOn;
    String mInsults;
    int mNewRandomNumberNone;
    int mNewRandomNumberSome;
    int mNewRandomNumberOn;
    String packageName;
    int resId;

    String str_Profanity = mProfanity;
    int i = -1;
    // Maps the profanity word to 0, 1 or 2 by switching on its hash code and confirming with
    // equals; 3551, 3536116 and 3387192 are the hash codes of "on", "some" and "none". A word
    // whose hash matches but whose text differs falls through the later cases without matching, so
    // i stays -1 as for any unknown word.
    switch (str_Profanity.hashCode()) {
      case 3551:
        if (str_Profanity.equals("on")) {
          i = 0;break;
        }
      case 3536116:
        if (str_Profanity.equals("some")) {
          i = 1;break;
        }
      case 3387192:
        if (str_Profanity.equals("none")) {
          i = 2;break;
        }
    }
    // Index 2 and -1 both reach the default branch, so "none" and every unknown level share the
    // None family.
    switch (i) {
      case 0:
        // Resources are resolved by name inside the application's package; getIdentifier returns 0
        // for a missing name, and getString(0) then throws Resources.NotFoundException.
        packageName = mContext.getApplicationContext().getPackageName();
        resId = mContext.getResources().getIdentifier("InsultOn","string", packageName);
        // The count resource must hold plain decimal digits; any other text makes Integer.parseInt
        // throw NumberFormatException.
        mInsultNumberOn = Integer.parseInt(mContext.getString(resId));
        mNewRandomNumberOn = random.nextInt(4);
        // Moves the index forward by 1 to 4, so two calls in a row give different indexes unless
        // the restart below happens to land on the previous one.
        insultVar = insultVar + mNewRandomNumberOn + 1;
        // The restart keeps the index below the count only if the count is at least 4, since the
        // restart value can be any of 0 to 3.
        if(insultVar >= mInsultNumberOn){
          insultVar = random.nextInt(4); //Reset the order randomly
        }
        // Builds a name such as "_5InsultOn" from the index and the family suffix; this name must
        // exist as a string resource.
        mInsults = "_" + insultVar +"InsultOn";
        resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
        // Places the phrase before every "</prosody>" closing tag, so it is heard at the end of
        // the prosody block; input without that tag comes back unchanged, though insultVar has
        // already moved on.
        return mSSML.replace("</prosody>", mContext.getString(resId) + "</prosody>");
      // Same stepping in the Some family; the families share one index value and each bounds it by
      // its own count, so switching levels keeps the position and the check below pulls it back
      // into range when needed.
      case 1:
        packageName = mContext.getApplicationContext().getPackageName();
        resId = mContext.getResources().getIdentifier("InsultSome","string", packageName);
        mInsultNumberSome = Integer.parseInt(mContext.getString(resId));
        mNewRandomNumberSome = random.nextInt(4);
        // Example: "InsultSome" holds 5 and insultVar is 2; a step of 1 gives 3, below 5, so
        // "_3InsultSome" is used and 3 is kept for the next call.
        insultVar = insultVar + mNewRandomNumberSome + 1;
        if(insultVar >= mInsultNumberSome){
          insultVar = random.nextInt(4); //Reset the order randomly
        }
        mInsults = "_" + insultVar +"InsultSome";
        resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
        // The chosen phrase goes into the markup as it is, before each closing prosody tag.
        return mSSML.replace("</prosody>", mContext.getString(resId) + "</prosody>");
      // Default handles "none" and every unrecognised level through the None family.
      default:
        packageName = mContext.getApplicationContext().getPackageName();
        resId = mContext.getResources().getIdentifier("InsultNone","string", packageName);
        mInsultNumberNone = Integer.parseInt(mContext.getString(resId));
        mNewRandomNumberNone = random.nextInt(4);
        // Example: "InsultNone" holds 6 and insultVar is 3; a step of 1 gives 4, below 6, so
        // "_4InsultNone" is used.
        insultVar = insultVar + mNewRandomNumberNone + 1;
        if(insultVar >= mInsultNumberNone){
          insultVar = random.nextInt(4); //Reset the order randomly
        }
        mInsults = "_" + insultVar +"InsultNone";
        resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
        // Same insertion point as the other two families.
        return mSSML.replace("</prosody>", mContext.getString(resId) + "</prosody>");
    }
  }

    /**
     * Text counterpart of getInsultsSsml: the same family choice and the same stepping of
     * insultVar, but it returns only the phrase, which replaceSpokenWordsText appends with no
     * separator, so any space between instruction and phrase has to be part of the resource text.
     */
    private String getInsultsText() {
      Random random = new Random();
      Integer mInsultNumberNone;
      Integer mInsultNumberSome;
      Integer mInsultNumberOn;
      String mInsults;
      int mNewRandomNumberNone;
      int mNewRandomNumberSome;
      int mNewRandomNumberOn;
      String packageName;
      int resId;

      String str_Profanity = mProfanity;
      int i = -1;
      // Same hash-then-equals mapping as in getInsultsSsml; unknown words leave i at -1 and reach
      // the None branch.
      switch (str_Profanity.hashCode()) {
        case 3551:
          if (str_Profanity.equals("on")) {
            i = 0;break;
          }
        case 3536116:
          if (str_Profanity.equals("some")) {
            i = 1;break;
          }
        case 3387192:
          if (str_Profanity.equals("none")) {
            i = 2;break;
          }
      }
      // Because willVoice rewrites the text and SSML forms in separate calls, one announcement can
      // advance insultVar twice, once here and once in getInsultsSsml, each step drawn
      // independently.
      switch (i) {
        case 0:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultOn","string", packageName);
          // A count below 4 lets the restart pick an index with no matching resource, and the
          // lookup below then fails.
          mInsultNumberOn = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberOn = random.nextInt(4);
          insultVar = insultVar + mNewRandomNumberOn + 1;
          // Example: "InsultOn" holds 4 and insultVar is 0; a step of 3 gives 3, still below 4, so
          // "_3InsultOn" is returned, and on the next call any step reaches 4 or more and forces a
          // restart.
          if(insultVar >= mInsultNumberOn){
            insultVar = random.nextInt(4); //Reset the order randomly
          }
          mInsults = "_" + insultVar +"InsultOn";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // Returns the bare phrase; the caller decides where it is attached.
          return mContext.getString(resId);
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultSome","string", packageName);
          mInsultNumberSome = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberSome = random.nextInt(4);
          insultVar = insultVar + mNewRandomNumberSome + 1;
          // Restart check for the Some family, using the Some count just parsed.
          if(insultVar >= mInsultNumberSome){
            insultVar = random.nextInt(4); //Reset the order randomly
          }
          mInsults = "_" + insultVar +"InsultSome";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // Bare Some phrase for the caller to append.
          return mContext.getString(resId);
        default:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultNone","string", packageName);
          mInsultNumberNone = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberNone = random.nextInt(4);
          insultVar = insultVar + mNewRandomNumberNone + 1;
          // Restart check for the None family.
          if(insultVar >= mInsultNumberNone){
            insultVar = random.nextInt(4); //Reset the order randomly
          }
          mInsults = "_" + insultVar +"InsultNone";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // Bare None phrase for the caller to append.
          return mContext.getString(resId);
      }
    }

    /**
     * Picks a leading phrase uniformly from the "InsultFront" family of the current level and puts
     * it at the start of the SSML prosody block. No counter is kept, so the same variant can come
     * up on consecutive calls, and insultVar is not touched.
     */
    private String getFrontInsultsSsml(String mSSML) {
      Random random = new Random();
      Integer mInsultNumberNone;
      Integer mInsultNumberSome;
      Integer mInsultNumberOn;
      String mInsults;
      int mNewRandomNumberNone;
      int mNewRandomNumberSome;
      int mNewRandomNumberOn;
      String packageName;
      int resId;

      String str_Profanity = mProfanity;
      int i = -1;
      // Same hash-then-equals mapping of the profanity word as in the other phrase helpers.
      switch (str_Profanity.hashCode()) {
        case 3551:
          if (str_Profanity.equals("on")) {
            i = 0;break;
          }
        case 3536116:
          if (str_Profanity.equals("some")) {
            i = 1;break;
          }
        case 3387192:
          if (str_Profanity.equals("none")) {
            i = 2;break;
          }
      }
      switch (i) {
        case 0:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontOn","string", packageName);
          mInsultNumberOn = Integer.parseInt(mContext.getString(resId));
          // nextInt(count) yields 0 to count minus 1, and a count of 0 makes it throw
          // IllegalArgumentException; with a count of 3 the name is one of "_0InsultFrontOn" to
          // "_2InsultFrontOn".
          mNewRandomNumberOn = random.nextInt(mInsultNumberOn);
          mInsults = "_" + mNewRandomNumberOn + "InsultFrontOn";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // The phrase is placed directly after the exact text <prosody rate="1.08">. If the input
          // lacks that exact text, it is returned unchanged.
          return mSSML.replace("<prosody rate=\"1.08\">", "<prosody rate=\"1.08\">" + mContext.getString(resId) + " ");
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontSome","string", packageName);
          mInsultNumberSome = Integer.parseInt(mContext.getString(resId));
          // Uniform pick within the Some front family, bounded by its own count.
          mNewRandomNumberSome = random.nextInt(mInsultNumberSome);
          mInsults = "_" + mNewRandomNumberSome + "InsultFrontSome";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // Same insertion after the opening tag, with a space so the phrase and the instruction
          // do not run together.
          return mSSML.replace("<prosody rate=\"1.08\">", "<prosody rate=\"1.08\">" + mContext.getString(resId) + " ");
        default:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontNone","string", packageName);
          mInsultNumberNone = Integer.parseInt(mContext.getString(resId));
          // Uniform pick within the None front family; unknown levels land here too.
          mNewRandomNumberNone = random.nextInt(mInsultNumberNone);
          mInsults = "_" + mNewRandomNumberNone + "InsultFrontNone";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          return mSSML.replace("<prosody rate=\"1.08\">", "<prosody rate=\"1.08\">" + mContext.getString(resId) + " ");
      }
    }

    /**
     * Text counterpart of getFrontInsultsSsml; the phrase is returned with one trailing space so
     * the caller can place it directly before the instruction.
     */
    private String getFrontInsultsText() {
      Random random = new Random();
      Integer mInsultNumberNone;
      Integer mInsultNumberSome;
      Integer mInsultNumberOn;
      String mInsults;
      int mNewRandomNumberNone;
      int mNewRandomNumberSome;
      int mNewRandomNumberOn;
      String packageName;
      int resId;

      String str_Profanity = mProfanity;
      int i = -1;
      switch (str_Profanity.hashCode()) {
        case 3551:
          if (str_Profanity.equals("on")) {
            i = 0;break;
          }
        case 3536116:
          if (str_Profanity.equals("some")) {
            i = 1;break;
          }
        case 3387192:
          if (str_Profanity.equals("none")) {
            i = 2;break;
          }
      }
      switch (i) {
        case 0:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontOn","string", packageName);
          mInsultNumberOn = Integer.parseInt(mContext.getString(resId));
          // Example: with "InsultFrontOn" holding 5, nextInt gives 0 to 4 and a name such as
          // "_4InsultFrontOn".
          mNewRandomNumberOn = random.nextInt(mInsultNumberOn);
          mInsults = "_" + mNewRandomNumberOn + "InsultFrontOn";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // The added space separates the phrase from the instruction that follows it when
          // replaceSpokenWordsText joins them.
          return mContext.getString(resId) + " ";
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontSome","string", packageName);
          mInsultNumberSome = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberSome = random.nextInt(mInsultNumberSome);
          mInsults = "_" + mNewRandomNumberSome + "InsultFrontSome";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // Same trailing space for the Some family.
          return mContext.getString(resId) + " ";
        default:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontNone","string", packageName);
          mInsultNumberNone = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberNone = random.nextInt(mInsultNumberNone);
          mInsults = "_" + mNewRandomNumberNone + "InsultFrontNone";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // Same trailing space for the None family and unknown levels.
          return mContext.getString(resId) + " ";
      }
    }

    /**
     * Builds the SSML spoken after a reroute: the reroute phrase, a space, then the original
     * content, wrapped again in the speak, amazon:effect and prosody elements removed from the
     * input. rerouteVar steps like insultVar, forward 1 to 4 and back to 0 to 3 once it reaches
     * the count.
     */
    private String getRerouteSsml(String mSSML) {
      // Removes the exact opening and closing wrapper so the inner text can follow the phrase; if
      // the input uses other attributes or spacing, nothing is removed and the whole input ends up
      // nested inside the new wrapper.
      String mStrippedSSML = mSSML.replace("<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">", "")
        .replace("</prosody></amazon:effect></speak>", "");
      Random random = new Random();
      String packageName;
      Integer mRerouteNumberNone;
      Integer mRerouteNumberSome;
      Integer mRerouteNumberOn;
      String mReroutes;
      int newRandomNumberNone;
      int newRandomNumberSome;
      int newRandomNumberOn;
      int resId;

      String str_Profanity = mProfanity;
      int i = -1;
      // Same hash-then-equals mapping of the profanity word as in the insult helpers.
      switch (str_Profanity.hashCode()) {
        case 3551:
          if (str_Profanity.equals("on")) {
            i = 0;break;
          }
        case 3536116:
          if (str_Profanity.equals("some")) {
            i = 1;break;
          }
        case 3387192:
          if (str_Profanity.equals("none")) {
            i = 2;break;
          }
      }
      switch (i) {
        case 0:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("RerouteOn","string", packageName);
          // The "RerouteOn" count bounds rerouteVar for this family and must be a decimal number
          // of at least 4 for the restart to stay in range.
          mRerouteNumberOn = Integer.parseInt(mContext.getString(resId));
          newRandomNumberOn = random.nextInt(4);
          // Example: "RerouteOn" holds 8 and rerouteVar is 6; a step of 2 gives 8, which reaches
          // the count, so the index restarts at 0 to 3.
          rerouteVar = rerouteVar + newRandomNumberOn + 1;
          if(rerouteVar >= mRerouteNumberOn){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteOn";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          // The rebuilt wrapper uses rate 1.08 and the drc effect whatever the input carried, and
          // the phrase comes first so it is heard before the instruction.
          return "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + mContext.getString(resId) + " " + mStrippedSSML + "</prosody></amazon:effect></speak>";
        // Some family; rerouteVar is shared by all families in the same way insultVar is.
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("RerouteSome","string", packageName);
          mRerouteNumberSome = Integer.parseInt(mContext.getString(resId));
          newRandomNumberSome = random.nextInt(4);
          // Example: "RerouteSome" holds 6 and rerouteVar is 1; a step of 4 gives 5, below 6, so
          // "_5RerouteSome" is used.
          rerouteVar = rerouteVar + newRandomNumberSome + 1;
          if(rerouteVar >= mRerouteNumberSome){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteSome";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          return "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + mContext.getString(resId) + " " + mStrippedSSML + "</prosody></amazon:effect></speak>";
        // None family, also reached for unknown levels.
        default:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("RerouteNone","string", packageName);
          mRerouteNumberNone = Integer.parseInt(mContext.getString(resId));
          newRandomNumberNone = random.nextInt(4);
          rerouteVar = rerouteVar + newRandomNumberNone + 1;
          if(rerouteVar >= mRerouteNumberNone){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteNone";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          // Same wrapper layout as the other two families.
          return "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + mContext.getString(resId) + " " + mStrippedSSML + "</prosody></amazon:effect></speak>";
      }
    }

    /**
     * Text counterpart of getRerouteSsml that returns only the phrase; replaceSpokenWordsText adds
     * a space and the original instruction after it. A call here and one in getRerouteSsml for the
     * same announcement advance rerouteVar twice.
     */
    private String getRerouteText() {
      Random random = new Random();
      Integer mRerouteNumberNone;
      Integer mRerouteNumberSome;
      Integer mRerouteNumberOn;
      String mReroutes;
      int mNewRandomNumberNone;
      int mNewRandomNumberSome;
      int mNewRandomNumberOn;
      String packageName;
      int resId;

      String str_Profanity = mProfanity;
      int i = -1;
      // Same hash-then-equals mapping of the profanity word.
      switch (str_Profanity.hashCode()) {
        case 3551:
          if (str_Profanity.equals("on")) {
            i = 0;break;
          }
        case 3536116:
          if (str_Profanity.equals("some")) {
            i = 1;break;
          }
        case 3387192:
          if (str_Profanity.equals("none")) {
            i = 2;break;
          }
      }
      switch (i) {
        case 0:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("RerouteOn","string", packageName);
          mRerouteNumberOn = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberOn = random.nextInt(4);
          // Forward step of 1 to 4 with restart, exactly as in getRerouteSsml, so text and SSML
          // reroute phrases come from the same sequence.
          rerouteVar = rerouteVar + mNewRandomNumberOn + 1;
          if(rerouteVar >= mRerouteNumberOn){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteOn";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          // Bare On reroute phrase.
          return mContext.getString(resId);
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("RerouteSome","string", packageName);
          mRerouteNumberSome = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberSome = random.nextInt(4);
          // Example: "RerouteSome" holds 4 and rerouteVar is 3; any step gives at least 4, so the
          // index restarts at 0 to 3.
          rerouteVar = rerouteVar + mNewRandomNumberSome + 1;
          if(rerouteVar >= mRerouteNumberSome){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteSome";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          // Bare Some reroute phrase.
          return mContext.getString(resId);
        default:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("RerouteNone","string", packageName);
          mRerouteNumberNone = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberNone = random.nextInt(4);
          // None family stepping, also used for unknown levels.
          rerouteVar = rerouteVar + mNewRandomNumberNone + 1;
          if(rerouteVar >= mRerouteNumberNone){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteNone";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          // Bare None reroute phrase.
          return mContext.getString(resId);
      }
    }

    /**
     * Adds an extra phrase before the closing prosody tag, chosen uniformly with no counter. It
     * reads the "InsultOn" count and "_<n>InsultOn" names whatever the profanity level is, while
     * getRandomText reads the "RandomOn" family.
     */
    private String getRandomSsml(String mSSML) {
      Random random = new Random();
      Integer mRandomNumberOn;
      String mRandoms;
      int mNewRandomNumberOn;
      String packageName;
      int resId;

      packageName = mContext.getApplicationContext().getPackageName();
      resId = mContext.getResources().getIdentifier("InsultOn","string", packageName);
      mRandomNumberOn = Integer.parseInt(mContext.getString(resId));
      // Uniform pick from 0 to count minus 1; insultVar is left as it is.
      mNewRandomNumberOn = random.nextInt(mRandomNumberOn);
      mRandoms = "_" + mNewRandomNumberOn +"InsultOn";
      resId = mContext.getResources().getIdentifier(mRandoms, "string", packageName);
      // Every "</prosody>" receives the phrase in front of it, as in getInsultsSsml.
      return mSSML.replace("</prosody>", mContext.getString(resId) + "</prosody>");
    }

     /**
      * Returns a phrase picked uniformly from the "RandomOn" family, independent of the profanity
      * level and with no counter; the caller appends it without a separator.
      */
     private String getRandomText() {
      Random random = new Random();
      Integer mRandomNumberOn;
      String mRandoms;
      int mNewRandomNumberOn;
      String packageName;
      int resId;

      packageName = mContext.getApplicationContext().getPackageName();
      resId = mContext.getResources().getIdentifier("RandomOn","string", packageName);
      mRandomNumberOn = Integer.parseInt(mContext.getString(resId));
      // Example: "RandomOn" holding 7 gives an index from 0 to 6 and a name such as "_6RandomOn".
      mNewRandomNumberOn = random.nextInt(mRandomNumberOn);
      mRandoms = "_" + mNewRandomNumberOn +"RandomOn";
      resId = mContext.getResources().getIdentifier(mRandoms, "string", packageName);
      return mContext.getString(resId);
    }






    /**
     * NavigationView needs the activity lifecycle forwarded to it; the start, stop, pause, resume,
     * low-memory and destroy overrides each call super and then the matching view method.
     */
    @Override
    public void onStart() {
        super.onStart();
        navigationView.onStart();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwarded so the view can react to the system's low-memory signal along with the
        // activity.
        navigationView.onLowMemory();
    }

    @Override
    public void onBackPressed() {
        // If the navigation view didn't need to do anything, call super
        finish();
        // finish() has already been requested above, so the activity closes whether or not the
        // view consumes the back press; this test only decides whether super also handles it.
        if (!navigationView.onBackPressed()) {

            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The view adds its own entries to the same bundle the activity saves, and
        // onRestoreInstanceState hands that bundle back to the view after super has restored the
        // activity.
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
        // The view is torn down first, then this activity's location updates are removed using the
        // same callback instance that registered them in initializeLocationEngine.
        navigationView.onDestroy();
        locationEngine.removeLocationUpdates(callback);
        // The check keeps onDestroy from throwing if the field was never assigned.
        if (mapboxNavigation != null) {
            mapboxNavigation.onDestroy();
        }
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

    /**
     * Called when guidance completes; the counters are stored before finishing so the next
     * navigation session continues each phrase sequence where this one stopped.
     */
    @Override
    public void onNavigationFinished() {
        // Navigation completed, close the activity
        SharedPreferences.Editor editor = preferences.edit();
        // putInt unboxes the Integer fields, which onCreate has filled from preferences with a
        // default of 0.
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
        // Same save as onNavigationFinished, so ending early also keeps the sequence positions;
        // apply updates the in-memory preferences immediately, so a new session reading them right
        // after sees the new values.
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
        // isRunning is ignored, so each ready callback issues a fresh route request for the points
        // set in onCreate.
        getRoute(originPoint, destinationPoint);
    }

    @Override
    public void onRouteProgressChanged(@NotNull RouteProgress routeProgress) {
        routeProgress.getCurrentState();
    }







    /**
     * Finishes this activity and opens the system location settings, so leaving the settings
     * screen returns to whatever launched navigation rather than to this screen.
     */
    private void onGpsSettingsClicked(DialogInterface d, int i){
        finish();
        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
    private void onGpsCancelClicked(DialogInterface d,int i ){
        // Dismisses the GPS dialog and ends the activity, abandoning navigation.
        d.cancel();
        finish();
    }


    /**
     * OK handlers of the two route alerts; both end the activity, since there is no route to guide
     * along.
     */
    private void onNoResponseOkClicked(DialogInterface dialogInterface, int i) { finish(); };
    private void onNoRoutesOkClicked(DialogInterface dialogInterface, int i) { finish(); };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // the no-action-bar theme.
        setTheme(R.style.Theme_AppCompat_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Must be assigned before the setting getters below, which all call mContext.getString.
        mContext = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Extras can be null when the activity is started without them; originPoint then stays
        // null.
        Bundle bundle = getIntent().getExtras();
        progressBar = findViewById(R.id.mainSpinner1);
        loadingText = findViewById(R.id.mainText1);

        // The spinner and its text stay hidden until getRoute starts a request.
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);

        // Location updates start before the route is requested, and each fix is written to
        // preferences through saveCurrentLocation.
        initializeLocationEngine();
        if(bundle!= null){
            // Bundle.getDouble returns 0.0 for a missing key, so an absent coordinate becomes 0
            // without any error.
            double origLat = bundle.getDouble("origLat");
            double origLong = bundle.getDouble("origLong");
            double destLat = bundle.getDouble("destLat");
            double destLong = bundle.getDouble("destLong");

            // Point.fromLngLat takes longitude first, so each pair is passed as longitude,
            // latitude.
            originPoint = Point.fromLngLat(origLong, origLat);
            destinationPoint = Point.fromLngLat(destLong, destLat);
        }

        // Settings are read once here; the rewrite methods use these fields, not the preferences,
        // for the rest of the session.
        mProfanity = getProfanity();
        mInsults = getInsults();
        mInsultPrecentage = getInsultPercentage();
        // Built with the global Mapbox access token and the best available location engine; in
        // this class it serves the route requests in getRoute and is destroyed in onDestroy.
        mapboxNavigation = MapboxNavigationProvider.create(MapboxNavigation.defaultNavigationOptionsBuilder(
                        mContext, Mapbox.getAccessToken())
                .locationEngine(LocationEngineProvider.getBestLocationEngine(mContext))
                .build());
        // Counters are loaded after preferences is assigned and before the view can report ready
        // and announcements begin.
        getRandomPhraseNumbers();
        // Initial camera centred on the origin at zoom 16; originPoint.latitude() throws a
        // NullPointerException when the intent carried no extras.
        CameraPosition initPosition = new CameraPosition.Builder()
                .target(new LatLng(originPoint.latitude(), originPoint.longitude()))
                .zoom(16)
                .build();
        // On API 28 and later night mode follows the automatic setting; on older versions the
        // "nightmodeon" preference forces dark mode when true and otherwise falls back to
        // automatic.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_AUTO);
         }
         else{
             if(getNightModeOn()) AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_YES);
             else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
         }
        appEventsLogger = AppEventsLogger.newLogger(this);
        // navigationView.onCreate must run before initialize; initialize receives this activity as
        // its OnNavigationReadyCallback, so onNavigationReady and the route request follow once
        // the view is ready.
        navigationView = findViewById(R.id.navigationView);
        navigationView.onCreate(savedInstanceState);
        navigationView.initialize(this, initPosition);
        // The GPS check runs after the view is initialized, so the dialog may appear while a route
        // request is already under way.
        LocationManager locationManager= (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Only the GPS provider is checked; other location providers being on does not prevent the
        // dialog.
        if(!statusOfGPS ) buildAlertMessageNoGps();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A released back key finishes the activity at once and is reported as handled; because
        // super.onKeyUp is skipped for this key, the default back handling that would lead to
        // onBackPressed is not reached from this event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // All other keys get the default handling.
        return super.onKeyUp(keyCode, event);
    }








    /**
     * Sends one route request from origin to destination with exclusions chosen from the settings
     * and starts guidance with the first route returned. Tolls are excluded only for the two
     * driving profiles, together with motorways when highways are also avoided; motorways alone
     * are excluded only for driving profiles too. With the default settings the profile is
     * driving-traffic, tolls are avoided and highways are not, so the request excludes "toll".
     */
    private void getRoute(Point origin, Point destination) {
        // Get directions request parameters
        String profile = getNavigationType();
        // Voice units default to "imperial"; the value goes straight into voiceUnits of whichever
        // request is sent.
        String units = getUnits();

        // Indicate that directions are being loaded by showing the progress spinner
        progressBar.setVisibility(View.VISIBLE);
        // Made visible here and hidden again only in onRoutesReady when a route exists; after a
        // cancelled or failed request they stay as they are.
        loadingText.setVisibility(View.VISIBLE);

        // Setup directions request parameters
        String language = getVoice();
        // The voice preference, "en-US" by default, is what each request below sends as its
        // language.
        Locale locale = new Locale(language);

        // Walking and cycling skip toll handling entirely; the profile strings are
        // DirectionsCriteria constants such as "walking" and "cycling".
        if (getAvoidTolls() && !profile.equals("walking") && !profile.equals("cycling")) {
            // Inside the toll branch the highway setting is checked without a profile test,
            // because walking and cycling have already been ruled out.
            if (getAvoidHighways()) {
                // Two-point list, origin first; the service treats the last coordinate as the
                // destination.
                List<Point> coordinates = new ArrayList<>();
                coordinates.add(origin);
                coordinates.add(destination);

                // Each of the four branches builds its own callback with the same body; only the
                // exclude value of the request differs, so a change to the guidance setup has to
                // be made in all four.
                RoutesRequestCallback callback = new RoutesRequestCallback() {
                    @Override
                    public void onRoutesReady(@NotNull List<? extends DirectionsRoute> routes) {
                        // An empty list means the service found no route; the alert then ends the
                        // activity when acknowledged.
                        if (!routes.isEmpty()) {
                            // Only the first route is used; any alternatives in the list are
                            // ignored.
                            setCurrentRoute(NavigationActivity.this, routes.get(0));
                            // Options are built from the stored context and route through the
                            // static accessors, since this code runs inside the anonymous
                            // callback.
                            NavigationViewOptions.Builder options =
                                    NavigationViewOptions.builder(getHostContext(NavigationActivity.this));
                            options.directionsRoute(getCurrentRoute(NavigationActivity.this));
                            // Registering this activity as navigation, speech and banner listener
                            // is what routes announcements through willVoice and banners through
                            // willDisplay.
                            options.navigationListener(NavigationActivity.this);
                            options.speechAnnouncementListener(NavigationActivity.this);
                            options.bannerInstructionsListener(NavigationActivity.this);
                            // Guidance follows real positions from the activity's own location
                            // engine rather than simulated movement along the route.
                            options.shouldSimulateRoute(false);
                            options.locationEngine(getLocationEngine(NavigationActivity.this));
                            options.routeProgressObserver(NavigationActivity.this);
                            // The loading indicators are hidden just before guidance starts.
                            getProgressBar(NavigationActivity.this).setVisibility(View.INVISIBLE);
                            getLoadingText(NavigationActivity.this).setVisibility(View.INVISIBLE);
                            getNavigationView(NavigationActivity.this).startNavigation(options.build());
                            getNavigationView(NavigationActivity.this).retrieveSpeedLimitView();
                            // The off-route observer is registered on the instance the view
                            // returns here, which is the one that started guidance, rather than on
                            // the field used for the request.
                            MapboxNavigation mapboxNavigation = getNavigationView(NavigationActivity.this).retrieveMapboxNavigation();
                            // Only true reports change anything: both flags are raised so the next
                            // text and SSML announcements each begin with a reroute phrase, while
                            // false reports leave earlier flags in place until they are consumed.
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

                    // A cancelled request is only logged; no alert is shown and the loading
                    // indicators stay visible.
                    @Override
                    public void onRoutesRequestCanceled(@NotNull RouteOptions routeOptions) {
                        Log.d("NavigationActivity", "Cancelled");
                    }

                    // A failed request shows the no-route alert, which ends the activity when
                    // acknowledged.
                    @Override
                    public void onRoutesRequestFailure(@NotNull Throwable throwable, @NotNull RouteOptions routeOptions) {
                        Log.d("NavigationActivity", "Failure");
                        showNoRoutesAlert();
                    }
                };
                // The base URL comes from the "mapbox.directions.url" system property when set,
                // otherwise the public API host; polyline6 geometry, the shared access token, the
                // chosen units and language go with it, and exclude "toll,motorway" removes both
                // road classes.
                mapboxNavigation
                        .requestRoutes(RouteOptions.builder().baseUrl(System.getProperty("mapbox.directions.url", "https://api.mapbox.com"))
                                        .user("mapbox")
                                        .profile(profile)
                                        .geometries("polyline6")
                                        .requestUuid("")
                                        .accessToken(Mapbox.getAccessToken())
                                        .voiceUnits(units)
                                        .coordinates(coordinates)
                                        .exclude("toll,motorway")
                                        .language(language)
                                        .build(),
                                callback);


            } else {
                //  Call the route service with only toll avoidance
                List<Point> coordinates = new ArrayList<>();
                // Same two points as in the first branch.
                coordinates.add(origin);
                coordinates.add(destination);

                // Same callback body as in the toll-and-motorway branch.
                RoutesRequestCallback callback = new RoutesRequestCallback() {
                    @Override
                    public void onRoutesReady(@NotNull List<? extends DirectionsRoute> routes) {
                        // First route, or the no-route alert when the list is empty.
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
                            // Raises both reroute flags on each off-route report, as in the other
                            // branches.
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
                        // Failure again ends in the no-route alert.
                        showNoRoutesAlert();
                    }

                };

                // Only tolls are excluded here; the rest of the request matches the first branch.
                mapboxNavigation
                        .requestRoutes(RouteOptions.builder()
                                        .baseUrl(System.getProperty("mapbox.directions.url", "https://api.mapbox.com"))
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
            // Reached when tolls are not avoided or the profile is walking or cycling; motorway
            // avoidance then applies only to driving and driving-traffic, so walking or cycling
            // with the highway setting on falls through to the plain request.
            List<Point> coordinates = new ArrayList<>();
            coordinates.add(origin);
            coordinates.add(destination);

            // Same callback body as the toll branches.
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
                    // Failure shows the same alert as an empty result.
                    showNoRoutesAlert();
                }

            };
            // exclude "motorway" alone keeps toll roads available.
            mapboxNavigation
                    .requestRoutes(RouteOptions.builder()
                                    .baseUrl(System.getProperty("mapbox.directions.url", "https://api.mapbox.com"))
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
            // No exclusions: reached when neither setting applies, or when the profile is walking
            // or cycling.
            List<Point> coordinates = new ArrayList<>();
            coordinates.add(origin);
            coordinates.add(destination);

            // Same callback body once more.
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
            // Plain request with no exclude parameter.
            mapboxNavigation
                    .requestRoutes(RouteOptions.builder()
                                    .baseUrl(System.getProperty("mapbox.directions.url", "https://api.mapbox.com"))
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
     * Static accessors taking the host let the anonymous route callbacks reach private fields;
     * each one just returns or sets the field on the given instance.
     */
    public static Context getHostContext(NavigationActivity host) {
        return host.mContext;
    }

    @SuppressWarnings("MissingPermission")
    private void initializeLocationEngine() {
        // The application context is used so the engine does not hold on to the activity itself.
        locationEngine = LocationEngineProvider.getBestLocationEngine(this.getApplicationContext());
        LocationEngineRequest request = buildEngineRequest();
        // Location permission must already be granted; the MissingPermission warning is suppressed
        // and no check is made here. The same callback receives both the repeating updates and the
        // one-off last known location.
        locationEngine.requestLocationUpdates(request, callback, null);
        // Asks for a cached fix right away so a current location can be saved before the first
        // scheduled update arrives.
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
     * Returns the route it stored so the call can sit inside an expression; the two reroute
     * setters below return their flag the same way.
     */
    public static DirectionsRoute setCurrentRoute(NavigationActivity host, DirectionsRoute route){
        host.currentRoute = route;
        return route;
    }

    public static boolean setShouldRerouteText(NavigationActivity host, boolean setBool){
        host.shouldRerouteText = setBool;
        return setBool;
    }

    public static boolean setShouldRerouteSsml(NavigationActivity host, boolean setBool){
        host.shouldRerouteSsml = setBool;
        return setBool;
    }

    /**
     * Highway avoidance defaults to off.
     */
    public boolean getAvoidHighways(){
        return preferences.getBoolean(mContext.getString(R.string.pref_enable_avoid_hwys_key),false);
    }
    /**
     * Toll avoidance defaults to on, so without a stored setting every driving request excludes
     * tolls.
     */
    public boolean getAvoidTolls(){
        return preferences.getBoolean(mContext.getString(R.string.pref_enable_avoid_tolls_key), true);
    }
    /**
     * Default comes from R.string.pref_insult_40; the word returned is compared with "twenty" to
     * "hundred" in the rewrite methods.
     */
    public String getInsultPercentage(){
        return preferences.getString(mContext.getString(R.string.pref_insult_key),mContext.getString(R.string.pref_insult_40));
    }
    /**
     * The default resource string is parsed with Boolean.parseBoolean, so only "true" in any
     * letter case gives true.
     */
    public boolean getInsults(){
        return preferences.getBoolean(mContext.getString(R.string.pref_enable_insults_key),Boolean.parseBoolean(mContext.getString(R.string.pref_enable_insults_default)));
    }
    /**
     * Maps the stored directions setting to a profile: "auto" gives driving, "auto_avoid", the
     * default, gives driving-traffic, "bike" gives cycling, and anything else, such as "walk",
     * gives walking.
     */
    public String getNavigationType(){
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

    /**
     * Consulted only below API 28 in onCreate; defaults to off.
     */
    public boolean getNightModeOn(){
        return preferences.getBoolean("nightmodeon",false);
    }
    /**
     * Default comes from R.string.pref_profanity_on; the value picks the resource family and
     * decides whether willVoice rewrites at all.
     */
    public String getProfanity(){
        return preferences.getString(mContext.getString(R.string.pref_profanity_key),mContext.getString(R.string.pref_profanity_on));
    }

    public String getUnits(){
        // Passed unchanged as voiceUnits in the route request.
        return preferences.getString(mContext.getString(R.string.pref_units_key), "imperial");
    }
    public String getVoice(){
        // Passed unchanged as the route request language.
        return preferences.getString(mContext.getString(R.string.pref_voice_key),"en-US");
    }


    /**
     * Rewrites one SSML announcement. A pending reroute makes the result the reroute wrapper from
     * getRerouteSsml and nothing else changes. Otherwise, within the profanity family, at most one
     * maneuver or distance phrase is swapped, then arrival and destination-side phrases, then a
     * generic side phrase; a swapped side phrase ends the switch with no extra phrase, otherwise
     * one may be added in front or at the end. Last, "driving" becomes "walking" or "biking" for
     * those settings.
     */
    public String replaceSpokenWordsSsml(String currentSpokenInstruction) {
        // Every path through the branches below assigns it before the final replacement, so it is
        // null here only until then.
        String newSpokenInstruction = null;
        // The flag is cleared right after use so one off-route report yields one reroute
        // announcement in this form.
        if (shouldRerouteSsml) {
            newSpokenInstruction = getRerouteSsml(currentSpokenInstruction);
            shouldRerouteSsml = false;

        } else {

            // One Random serves every phrase pick in this call.
            Random random = new Random();

            // A string switch compares by value; "on", "some" and "none" pick their families, and
            // any other level that willVoice lets through, meaning anything but "off", uses the On
            // family in the default branch.
            switch (mProfanity) {
                case "on":
                    // The maneuver and distance tests form one else-if chain on the original text,
                    // so only the first match in this order is swapped. For "Keep right at the
                    // fork", the "Keep right" test wins and "fork" is left alone.
                    if (currentSpokenInstruction.contains("Keep right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // "KeepRightOn" holds how many variants exist; with a value of 4,
                        // random.nextInt(4) yields 0 to 3 and a name such as "_2KeepRightOn".
                        final int resId = mContext.getResources().getIdentifier("KeepRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        // String.replace swaps every occurrence, so an instruction that repeats
                        // the phrase gets the same variant each time.
                        newSpokenInstruction = currentSpokenInstruction.replace("Keep right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Keep left")) {
                        // Keep left is tested with a capital K only, so a mid-sentence "keep left"
                        // is not caught by this test.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("slight right")) {
                        // The lowercase "slight right" matches mid-sentence forms such as "Make a
                        // slight right"; a sentence-initial "Slight right" has a capital and is
                        // not matched.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("slight left")) {
                        // Same lowercase rule for the left-hand counterpart.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take exit")) {
                        // Only the words "Take exit" are swapped; what follows them, such as an
                        // exit number, stays after the new phrase.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeExitOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeExitOn";
                        final int exitId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take exit", mContext.getString(exitId));
                    } else if (currentSpokenInstruction.contains("Merge right")) {
                        // Merge phrases are matched with a capital M only.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Merge left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("fork")) {
                        // Matches "fork" anywhere, including inside longer words such as "forks",
                        // where only the first four letters are swapped.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("ForkOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "ForkOn";
                        final int forkId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("fork", mContext.getString(forkId));
                    } else if (currentSpokenInstruction.contains("Turn right")) {
                        // The capitalized form is tried before the lowercase one further down, and
                        // both draw from the same TurnRightOn family.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Turn left")) {
                        // Capitalized left turn; its lowercase twin below shares the TurnLeftOn
                        // family.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("turn right")) {
                        // Lowercase "turn right" catches mid-sentence forms such as "In 500 feet,
                        // turn right"; because this test comes before "feet", the distance word in
                        // that example is left unchanged.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("turn left")) {
                        // Lowercase left turn, same placement reasoning as the right turn above
                        // it.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take the ramp")) {
                        // Ramp phrases are matched only in the form "Take the ramp" with a capital
                        // T.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeTheRampOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeTheRampOn";
                        final int rampId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take the ramp", mContext.getString(rampId));
                    } else if (currentSpokenInstruction.contains("Head north on")) {
                        // The compass tests include the trailing " on", so "Head north on" does
                        // not match "Head northeast on", and these eight tests cannot shadow each
                        // other whatever their order.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthOn";
                        final int northId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head north on", mContext.getString(northId));
                    } else if (currentSpokenInstruction.contains("Head northeast on")) {
                        // Northeast uses its own family, separate from plain north.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNortheastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNortheastOn";
                        final int northeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northeast on", mContext.getString(northeastId));
                    } else if (currentSpokenInstruction.contains("Head east on")) {
                        // East heading; reached only when no earlier test matched.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadEastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadEastOn";
                        final int eastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head east on", mContext.getString(eastId));
                    } else if (currentSpokenInstruction.contains("Head southeast on")) {
                        // Southeast heading with its own family.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSoutheastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSoutheastOn";
                        final int southeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southeast on", mContext.getString(southeastId));
                    } else if (currentSpokenInstruction.contains("Head south on")) {
                        // South heading; " on" keeps it apart from the southeast and southwest
                        // forms.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthOn";
                        final int southId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head south on", mContext.getString(southId));
                    } else if (currentSpokenInstruction.contains("Head southwest on")) {
                        // Southwest heading with its own family.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthwestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthwestOn";
                        final int southwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southwest on", mContext.getString(southwestId));
                    } else if (currentSpokenInstruction.contains("Head west on")) {
                        // West heading; the text after "on", usually a road name, is kept.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadWestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadWestOn";
                        final int westId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head west on", mContext.getString(westId));
                    } else if (currentSpokenInstruction.contains("Head northwest on")) {
                        // Northwest heading, last of the compass tests.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthwestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthwestOn";
                        final int northwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northwest on", mContext.getString(northwestId));
                    } else if (currentSpokenInstruction.contains("feet")) {
                        // Distance words are reached only when no maneuver phrase matched, so a
                        // distance is reworded only in instructions such as "Continue for 500
                        // feet".
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("FeetOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "FeetOn";
                        final int feetId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("feet", mContext.getString(feetId));
                    } else if (currentSpokenInstruction.contains("kilometers")) {
                        // Tested before "meters" because "kilometers" contains "meters"; in the
                        // other order, "3 kilometers" would become "3 kilo" followed by a MetersOn
                        // phrase.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KilometersOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KilometersOn";
                        final int kiloId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("kilometers", mContext.getString(kiloId));
                    } else if (currentSpokenInstruction.contains("meters")) {
                        // Reached only when "kilometers" is absent, so the plain unit is swapped
                        // whole.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MetersOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MetersOn";
                        final int meterId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("meters", mContext.getString(meterId));
                    } else if (currentSpokenInstruction.contains("miles")) {
                        // Miles are tested last; an instruction with both a maneuver and a
                        // distance keeps its distance word.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MilesOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MilesOn";
                        final int milesId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("miles", mContext.getString(milesId));
                    } else {
                        // No trigger found: the text is kept as it is and the checks below still
                        // run on it.
                        newSpokenInstruction = currentSpokenInstruction;
                    }
                    // Arrival checks run on the already rewritten text, so they can apply together
                    // with a maneuver swap, as in "Turn left, then you will arrive at your
                    // destination".
                    if (newSpokenInstruction.contains("you will arrive at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouWillArriveOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouWillArriveOn";
                        final int arriveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("you will arrive at your destination", mContext.getString(arriveId));
                    }
                    // This family also covers the lowercase form; both forms get the same chosen
                    // variant.
                    if (newSpokenInstruction.contains("You have arrived at your destination") || newSpokenInstruction.contains("you have arrived at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouHaveArrivedOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouHaveArrivedOn";
                        final int haveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("You have arrived at your destination", mContext.getString(haveId))
                                .replace("you have arrived at your destination", mContext.getString(haveId));
                    }
                    // The full destination-side sentence is tested before the generic "on the
                    // right" below, so it gets its own family rather than a partial swap.
                    if (newSpokenInstruction.contains("Your destination is on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnRightOn";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the right", mContext.getString(destinationId));
                    } else if (newSpokenInstruction.contains("Your destination is on the left")) {
                        // Left-side destination sentence, tested only when the right-side one was
                        // absent.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnLeftOn";
                        int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the left", mContext.getString(destinationId));
                    }
                    // a side phrase replaces any insult
                    if (newSpokenInstruction.contains("on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        // The break leaves the switch, so the extra-phrase block below is skipped
                        // for this announcement; the walking and biking change after the switch
                        // still runs.
                        newSpokenInstruction = newSpokenInstruction.replace("on the right", mContext.getString(rightId));
                        break;
                    } else if (newSpokenInstruction.contains("on the left")) {
                        // Left-side counterpart, also ending the case early.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("on the left", mContext.getString(leftId));
                        break;
                    }

                    // Extra phrases are considered only when enabled and no side phrase was
                    // swapped. directionNumber, 0 to 4, decides whether one is added: "twenty"
                    // accepts 1 value, "forty" 2, "sixty" 3, "eighty" 4 and "hundred" all, giving
                    // 20, 40, 60, 80 and 100 percent.
                    if (mInsults) {

                        Random insultRandom = new Random();
                        final int directionNumber = insultRandom.nextInt(5);
                        // percentNumber equal to 9, a 1 in 10 chance, puts the phrase in front;
                        // otherwise responseNumber equal to 10, 1 in 50, uses getRandomSsml, and
                        // the rest use getInsultsSsml.
                        final int percentNumber = insultRandom.nextInt(10);
                        final int responseNumber = insultRandom.nextInt(50);

                        // Example: "twenty", directionNumber 0, percentNumber 4 and responseNumber
                        // 10 give a random phrase before the closing prosody tag; overall this
                        // level yields 2 percent front, 0.36 percent random and 17.64 percent
                        // trailing.
                        if (mInsultPrecentage.equals("twenty") && directionNumber == 0) {
                            if (percentNumber == 9) {
                                // Inserted right after the opening prosody tag, uniformly chosen
                                // with no counter.
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                // Trailing phrase; this is the path that advances insultVar.
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("forty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("forty") && directionNumber == 1) {
                            // With "forty": 4 percent front, 0.72 percent random and 35.28 percent
                            // trailing per announcement.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("sixty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 2) {
                            // With "sixty": 6 percent front, 1.08 percent random and 52.92 percent
                            // trailing.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("eighty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 2 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 3) {
                            // With "eighty": 8 percent front, 1.44 percent random and 70.56
                            // percent trailing.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {
                            // With "hundred" directionNumber is not checked: 10 percent front, 1.8
                            // percent random and 88.2 percent trailing.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                // This path has no break of its own but reaches the one after the
                                // block, with the same effect.
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                            }
                        }
                    }
                    break;
                // Some family: the same trigger tests in the same order as the On case, each
                // swapped for a variant from the matching Some resources; unlike the On case, only
                // the capitalized "You have arrived at your destination" is handled.
                case "some":
                    if (currentSpokenInstruction.contains("Keep right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Count from "KeepRightSome"; with a value of 3 the index is 0, 1 or 2 and
                        // the name becomes, say, "_1KeepRightSome". A missing variant name gives
                        // id 0, and getString then throws Resources.NotFoundException.
                        final int resId = mContext.getResources().getIdentifier("KeepRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Keep left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Same capital-only test as in the On case; a lowercase "keep left" may
                        // fall through to a later test such as "fork".
                        final int resId = mContext.getResources().getIdentifier("KeepLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("slight right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Lowercase "slight right" only; the capitalized form would reach later
                        // tests instead.
                        final int resId = mContext.getResources().getIdentifier("SlightRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("slight left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take exit")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Only "Take exit" itself is replaced; an exit number after it stays in
                        // place.
                        final int resId = mContext.getResources().getIdentifier("TakeExitSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeExitSome";
                        final int exitId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take exit", mContext.getString(exitId));
                    } else if (currentSpokenInstruction.contains("Merge right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Merge tests come before "fork" and the turn tests, so a merge
                        // instruction that also mentions a turn is reworded only at the merge.
                        final int resId = mContext.getResources().getIdentifier("MergeRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Merge left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("fork")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // As in the On case, "fork" matches inside longer words too.
                        final int resId = mContext.getResources().getIdentifier("ForkSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "ForkSome";
                        final int forkId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("fork", mContext.getString(forkId));
                    } else if (currentSpokenInstruction.contains("Turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Capital form first, lowercase form later, both from TurnRightSome.
                        final int resId = mContext.getResources().getIdentifier("TurnRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Example: "In 300 feet, turn right" matches here, so the word "feet"
                        // stays as it is.
                        final int resId = mContext.getResources().getIdentifier("TurnRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take the ramp")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Ramp instructions are matched only with a capital T.
                        final int resId = mContext.getResources().getIdentifier("TakeTheRampSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeTheRampSome";
                        final int rampId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take the ramp", mContext.getString(rampId));
                    } else if (currentSpokenInstruction.contains("Head north on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Compass tests carry " on", so north never matches the northeast or
                        // northwest forms.
                        final int resId = mContext.getResources().getIdentifier("HeadNorthSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthSome";
                        final int northId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head north on", mContext.getString(northId));
                    } else if (currentSpokenInstruction.contains("Head northeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNortheastSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNortheastSome";
                        final int northeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northeast on", mContext.getString(northeastId));
                    } else if (currentSpokenInstruction.contains("Head east on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadEastSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadEastSome";
                        final int eastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head east on", mContext.getString(eastId));
                    } else if (currentSpokenInstruction.contains("Head southeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSoutheastSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSoutheastSome";
                        final int southeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southeast on", mContext.getString(southeastId));
                    } else if (currentSpokenInstruction.contains("Head south on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthSome";
                        final int southId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head south on", mContext.getString(southId));
                    } else if (currentSpokenInstruction.contains("Head southwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthwestSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthwestSome";
                        final int southwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southwest on", mContext.getString(southwestId));
                    } else if (currentSpokenInstruction.contains("Head west on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadWestSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadWestSome";
                        final int westId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head west on", mContext.getString(westId));
                    } else if (currentSpokenInstruction.contains("Head northwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthwestSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthwestSome";
                        final int northwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northwest on", mContext.getString(northwestId));
                    } else if (currentSpokenInstruction.contains("feet")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Example: "Continue for 500 feet" reaches this test and becomes "Continue
                        // for 500 " plus a FeetSome variant.
                        final int resId = mContext.getResources().getIdentifier("FeetSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "FeetSome";
                        final int feetId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("feet", mContext.getString(feetId));
                    } else if (currentSpokenInstruction.contains("kilometers")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // "kilometers" must stay ahead of "meters", since the longer word contains
                        // the shorter one.
                        final int resId = mContext.getResources().getIdentifier("KilometersSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KilometersSome";
                        final int kiloId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("kilometers", mContext.getString(kiloId));
                    } else if (currentSpokenInstruction.contains("meters")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Reached only when "kilometers" is absent.
                        final int resId = mContext.getResources().getIdentifier("MetersSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MetersSome";
                        final int meterId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("meters", mContext.getString(meterId));
                    } else if (currentSpokenInstruction.contains("miles")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Last of the chain; miles are reworded only when nothing above matched.
                        final int resId = mContext.getResources().getIdentifier("MilesSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MilesSome";
                        final int milesId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("miles", mContext.getString(milesId));
                    } else {
                        // Nothing matched: the original text carries on to the arrival and side
                        // checks.
                        newSpokenInstruction = currentSpokenInstruction;
                    }
                    if (newSpokenInstruction.contains("you will arrive at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Arrival phrases are checked on the rewritten text and can stack with a
                        // maneuver swap.
                        final int resId = mContext.getResources().getIdentifier("YouWillArriveSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouWillArriveSome";
                        final int arriveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("you will arrive at your destination", mContext.getString(arriveId));
                    }
                    if (newSpokenInstruction.contains("You have arrived at your destination")) {
                        final String PACKAGE_NAME;
                        // Only the capitalized arrival sentence is handled in this family; a
                        // lowercase "you have arrived at your destination" stays as it is.
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouHaveArrivedSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouHaveArrivedSome";
                        final int haveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("You have arrived at your destination", mContext.getString(haveId));
                    }
                    if (newSpokenInstruction.contains("Your destination is on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Destination-side sentence first, so the generic side test below sees the
                        // text after this swap.
                        final int resId = mContext.getResources().getIdentifier("DestinationOnRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnRightSome";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the right", mContext.getString(destinationId));
                    } else if (newSpokenInstruction.contains("Your destination is on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Left-side destination sentence, tried only when the right-side one is
                        // absent.
                        final int resId = mContext.getResources().getIdentifier("DestinationOnLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnLeftSome";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the left", mContext.getString(destinationId));
                    }
                    if (newSpokenInstruction.contains("on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        // Swapping a generic side phrase ends the case, so no extra phrase is
                        // added to this announcement.
                        newSpokenInstruction = newSpokenInstruction.replace("on the right", mContext.getString(rightId));
                        break;
                    } else if (newSpokenInstruction.contains("on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        // Same early exit for the left side.
                        newSpokenInstruction = newSpokenInstruction.replace("on the left", mContext.getString(leftId));
                        break;
                    }

                    // Same gate as in the On case: the frequency word and directionNumber decide
                    // whether to add a phrase, then percentNumber and responseNumber decide front,
                    // random or trailing.
                    if (mInsults) {

                        Random insultRandom = new Random();
                        final int directionNumber = insultRandom.nextInt(5);
                        final int percentNumber = insultRandom.nextInt(10);
                        final int responseNumber = insultRandom.nextInt(50);

                        if (mInsultPrecentage.equals("twenty") && directionNumber == 0) {
                            if (percentNumber == 9) {
                                // Front phrase from the InsultFrontSome family, chosen inside
                                // getFrontInsultsSsml.
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                // Random phrase from getRandomSsml, which reads the InsultOn
                                // family whatever the level.
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                // Trailing phrase from the InsultSome family, advancing insultVar.
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("forty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("forty") && directionNumber == 1) {
                            // Forty percent gate: directionNumber 0 or 1.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("sixty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 2) {
                            // Sixty percent gate: directionNumber 0, 1 or 2.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("eighty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 2 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 3) {
                            // Eighty percent gate: directionNumber 0 to 3.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {
                            // Hundred: every announcement that reaches this block gets a phrase.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                            }
                        }
                    }
                    break;
                // None family: the same tests again, swapping phrases for None variants; like the
                // Some case it handles only the capitalized "You have arrived at your
                // destination".
                case "none":
                    if (currentSpokenInstruction.contains("Keep right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Example: "KeepRightNone" holding 2 gives nextInt(2), so the name is
                        // "_0KeepRightNone" or "_1KeepRightNone".
                        final int resId = mContext.getResources().getIdentifier("KeepRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Keep left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("slight right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Lowercase-only test, as in the other families.
                        final int resId = mContext.getResources().getIdentifier("SlightRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("slight left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take exit")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Exit numbers and anything after "Take exit" survive the swap.
                        final int resId = mContext.getResources().getIdentifier("TakeExitNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeExitNone";
                        final int exitId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take exit", mContext.getString(exitId));
                    } else if (currentSpokenInstruction.contains("Merge right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Merge left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("fork")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // "fork" matches as a substring, so it also catches plural or longer
                        // forms.
                        final int resId = mContext.getResources().getIdentifier("ForkNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "ForkNone";
                        final int forkId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("fork", mContext.getString(forkId));
                    } else if (currentSpokenInstruction.contains("Turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Capital form; the lowercase form later in the chain uses the same
                        // TurnRightNone count.
                        final int resId = mContext.getResources().getIdentifier("TurnRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Lowercase mid-sentence turn; it shadows a later distance word in the
                        // same instruction.
                        final int resId = mContext.getResources().getIdentifier("TurnRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take the ramp")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Ramp test, capital T only.
                        final int resId = mContext.getResources().getIdentifier("TakeTheRampNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeTheRampNone";
                        final int rampId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take the ramp", mContext.getString(rampId));
                    } else if (currentSpokenInstruction.contains("Head north on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Compass tests are disjoint because each ends in " on".
                        final int resId = mContext.getResources().getIdentifier("HeadNorthNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthNone";
                        final int northId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head north on", mContext.getString(northId));
                    } else if (currentSpokenInstruction.contains("Head northeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNortheastNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNortheastNone";
                        final int northeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northeast on", mContext.getString(northeastId));
                    } else if (currentSpokenInstruction.contains("Head east on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadEastNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadEastNone";
                        final int eastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head east on", mContext.getString(eastId));
                    } else if (currentSpokenInstruction.contains("Head southeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSoutheastNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSoutheastNone";
                        final int southeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southeast on", mContext.getString(southeastId));
                    } else if (currentSpokenInstruction.contains("Head south on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthNone";
                        final int southId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head south on", mContext.getString(southId));
                    } else if (currentSpokenInstruction.contains("Head southwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthwestNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthwestNone";
                        final int southwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southwest on", mContext.getString(southwestId));
                    } else if (currentSpokenInstruction.contains("Head west on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadWestNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadWestNone";
                        final int westId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head west on", mContext.getString(westId));
                    } else if (currentSpokenInstruction.contains("Head northwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthwestNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthwestNone";
                        final int northwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northwest on", mContext.getString(northwestId));
                    } else if (currentSpokenInstruction.contains("feet")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Distance words here only when no maneuver matched.
                        final int resId = mContext.getResources().getIdentifier("FeetNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "FeetNone";
                        final int feetId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("feet", mContext.getString(feetId));
                    } else if (currentSpokenInstruction.contains("kilometers")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // "kilometers" tested before "meters" so the longer unit is replaced
                        // whole.
                        final int resId = mContext.getResources().getIdentifier("KilometersNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KilometersNone";
                        final int kiloId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("kilometers", mContext.getString(kiloId));
                    } else if (currentSpokenInstruction.contains("meters")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Plain meters, reached only without "kilometers".
                        final int resId = mContext.getResources().getIdentifier("MetersNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MetersNone";
                        final int meterId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("meters", mContext.getString(meterId));
                    } else if (currentSpokenInstruction.contains("miles")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Miles, last test of the chain.
                        final int resId = mContext.getResources().getIdentifier("MilesNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MilesNone";
                        final int milesId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("miles", mContext.getString(milesId));
                    } else {
                        // No trigger: the original text continues to the later checks.
                        newSpokenInstruction = currentSpokenInstruction;
                    }
                    if (newSpokenInstruction.contains("you will arrive at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Lowercase "you will arrive" only; a capitalized form is not matched.
                        final int resId = mContext.getResources().getIdentifier("YouWillArriveNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouWillArriveNone";
                        final int arriveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("you will arrive at your destination", mContext.getString(arriveId));
                    }
                    if (newSpokenInstruction.contains("You have arrived at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Capitalized arrival sentence only in this family.
                        final int resId = mContext.getResources().getIdentifier("YouHaveArrivedNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouHaveArrivedNone";
                        final int haveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("You have arrived at your destination", mContext.getString(haveId));
                    }
                    if (newSpokenInstruction.contains("Your destination is on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Destination sentence before the generic side phrase.
                        final int resId = mContext.getResources().getIdentifier("DestinationOnRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnRightNone";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the right", mContext.getString(destinationId));
                    } else if (newSpokenInstruction.contains("Your destination is on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Left destination sentence, only when the right one is absent.
                        final int resId = mContext.getResources().getIdentifier("DestinationOnLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnLeftNone";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the left", mContext.getString(destinationId));
                    }
                    if (newSpokenInstruction.contains("on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        // Side phrase swapped: the break skips the extra-phrase block.
                        newSpokenInstruction = newSpokenInstruction.replace("on the right", mContext.getString(rightId));
                        break;
                    } else if (newSpokenInstruction.contains("on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        // Same early exit for the left side.
                        newSpokenInstruction = newSpokenInstruction.replace("on the left", mContext.getString(leftId));
                        break;
                    }

                    // Extra-phrase gate, identical to the On and Some cases; only the families
                    // used inside the helper methods differ.
                    if (mInsults) {

                        Random insultRandom = new Random();
                        final int directionNumber = insultRandom.nextInt(5);
                        final int percentNumber = insultRandom.nextInt(10);
                        final int responseNumber = insultRandom.nextInt(50);

                        if (mInsultPrecentage.equals("twenty") && directionNumber == 0) {
                            if (percentNumber == 9) {
                                // Front phrase from the InsultFrontNone family.
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                // Random phrase, taken from the InsultOn family by getRandomSsml.
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                // Trailing phrase from the InsultNone family, advancing insultVar.
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("forty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("forty") && directionNumber == 1) {
                            // Forty percent gate.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("sixty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 2) {
                            // Sixty percent gate.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("eighty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 2 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 3) {
                            // Eighty percent gate.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {
                            // Hundred: no directionNumber check.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                            }
                        }
                    }
                    break;
                // Any level other than "on", "some" and "none" reaches this branch and uses the On
                // family, the same resources as the "on" case; unlike that case, only the
                // capitalized "You have arrived at your destination" is handled.
                default:
                    if (currentSpokenInstruction.contains("Keep right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Example: "KeepRightOn" holding 5 gives an index from 0 to 4, such as
                        // "_4KeepRightOn".
                        final int resId = mContext.getResources().getIdentifier("KeepRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Keep left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("slight right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Same lowercase-only slight-right rule.
                        final int resId = mContext.getResources().getIdentifier("SlightRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("slight left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take exit")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Only "Take exit" is replaced; the rest of the instruction stays.
                        final int resId = mContext.getResources().getIdentifier("TakeExitOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeExitOn";
                        final int exitId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take exit", mContext.getString(exitId));
                    } else if (currentSpokenInstruction.contains("Merge right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Merge left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("fork")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Substring match on "fork".
                        final int resId = mContext.getResources().getIdentifier("ForkOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "ForkOn";
                        final int forkId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("fork", mContext.getString(forkId));
                    } else if (currentSpokenInstruction.contains("Turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Capitalized turn before the lowercase one.
                        final int resId = mContext.getResources().getIdentifier("TurnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Lowercase turn, which also shields a later distance word from being
                        // swapped.
                        final int resId = mContext.getResources().getIdentifier("TurnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take the ramp")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeTheRampOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeTheRampOn";
                        final int rampId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take the ramp", mContext.getString(rampId));
                    } else if (currentSpokenInstruction.contains("Head north on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Compass forms with " on" cannot match one another.
                        final int resId = mContext.getResources().getIdentifier("HeadNorthOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthOn";
                        final int northId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head north on", mContext.getString(northId));
                    } else if (currentSpokenInstruction.contains("Head northeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNortheastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNortheastOn";
                        final int northeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northeast on", mContext.getString(northeastId));
                    } else if (currentSpokenInstruction.contains("Head east on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadEastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadEastOn";
                        final int eastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head east on", mContext.getString(eastId));
                    } else if (currentSpokenInstruction.contains("Head southeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSoutheastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSoutheastOn";
                        final int southeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southeast on", mContext.getString(southeastId));
                    } else if (currentSpokenInstruction.contains("Head south on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthOn";
                        final int southId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head south on", mContext.getString(southId));
                    } else if (currentSpokenInstruction.contains("Head southwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthwestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthwestOn";
                        final int southwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southwest on", mContext.getString(southwestId));
                    } else if (currentSpokenInstruction.contains("Head west on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadWestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadWestOn";
                        final int westId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head west on", mContext.getString(westId));
                    } else if (currentSpokenInstruction.contains("Head northwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthwestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthwestOn";
                        final int northwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northwest on", mContext.getString(northwestId));
                    } else if (currentSpokenInstruction.contains("feet")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Distances reach this point only when no maneuver matched.
                        final int resId = mContext.getResources().getIdentifier("FeetOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "FeetOn";
                        final int feetId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("feet", mContext.getString(feetId));
                    } else if (currentSpokenInstruction.contains("kilometers")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Kilometers ahead of meters so the longer unit is not split.
                        final int resId = mContext.getResources().getIdentifier("KilometersOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KilometersOn";
                        final int kiloId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("kilometers", mContext.getString(kiloId));
                    } else if (currentSpokenInstruction.contains("meters")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MetersOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MetersOn";
                        final int meterId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("meters", mContext.getString(meterId));
                    } else if (currentSpokenInstruction.contains("miles")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MilesOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MilesOn";
                        final int milesId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("miles", mContext.getString(milesId));
                    } else {
                        // No trigger matched; the original text continues.
                        newSpokenInstruction = currentSpokenInstruction;
                    }
                    if (newSpokenInstruction.contains("you will arrive at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Arrival phrase from the On family.
                        final int resId = mContext.getResources().getIdentifier("YouWillArriveOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouWillArriveOn";
                        final int arriveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("you will arrive at your destination", mContext.getString(arriveId));
                    }
                    if (newSpokenInstruction.contains("You have arrived at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Capitalized arrival sentence only.
                        final int resId = mContext.getResources().getIdentifier("YouHaveArrivedOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouHaveArrivedOn";
                        final int haveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("You have arrived at your destination", mContext.getString(haveId));
                    }
                    if (newSpokenInstruction.contains("Your destination is on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // Destination-side sentence before the generic side test.
                        final int resId = mContext.getResources().getIdentifier("DestinationOnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnRightOn";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the right", mContext.getString(destinationId));
                    } else if (newSpokenInstruction.contains("Your destination is on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnLeftOn";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the left", mContext.getString(destinationId));
                    }
                    if (newSpokenInstruction.contains("on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        // Side phrase swapped: the case ends and no extra phrase is added.
                        newSpokenInstruction = newSpokenInstruction.replace("on the right", mContext.getString(rightId));
                        break;
                    } else if (newSpokenInstruction.contains("on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        // Same early exit for the left side.
                        newSpokenInstruction = newSpokenInstruction.replace("on the left", mContext.getString(leftId));
                        break;
                    }

                    // Extra-phrase gate, the same as in the named cases.
                    if (mInsults) {

                        Random insultRandom = new Random();
                        final int directionNumber = insultRandom.nextInt(5);
                        final int percentNumber = insultRandom.nextInt(10);
                        final int responseNumber = insultRandom.nextInt(50);

                        if (mInsultPrecentage.equals("twenty") && directionNumber == 0) {
                            if (percentNumber == 9) {
                                // Front phrase; getFrontInsultsSsml maps the unknown level to its
                                // None family.
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                // Random phrase from the InsultOn family.
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                // Trailing phrase; getInsultsSsml also maps the unknown level to
                                // its None family, although the swaps above used On resources.
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("forty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("forty") && directionNumber == 1) {
                            // Forty percent gate.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("sixty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 2) {
                            // Sixty percent gate.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("eighty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 2 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 3) {
                            // Eighty percent gate.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {
                            // Hundred: a phrase is added whenever this block is reached.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                            }
                        }
                    }
                    break;
            }
        }
        // Re-reads the directions setting rather than using the route profile: "walk" and "bike"
        // change every "driving" in the result, and the reroute result passes through this too.
        String directions = preferences.getString(mContext.getString(R.string.pref_directions_key), "auto_avoid");

        if (directions.equals("walk")) {
            newSpokenInstruction = newSpokenInstruction.replace("driving", "walking");
        } else if (directions.equals("bike")) {
            newSpokenInstruction = newSpokenInstruction.replace("driving", "biking");
        }

        // Not null for a non-null input, since every path assigns it.
        return newSpokenInstruction;
    }

    /**
     * Plain-text counterpart of replaceSpokenWordsSsml for the announcement string of the same
     * instructions. The flow matches, with three differences: an unknown level uses the None
     * family here, the extra-phrase step is an else branch of the side-phrase test instead of
     * being skipped by a break, and phrases are joined as text, in front with a space or at the
     * end with none.
     */
    public String replaceSpokenWordsText(String s) {
        String returnString = s; //the actual string that will be returned at the end of this method.
        Random ran = new Random(); // Used to choose a certain SlightLeftSome or other string randomly when multiple exist under a category!

        // A pending reroute replaces all other rewriting: the result is the reroute phrase, a
        // space and the untouched instruction.
        if (shouldRerouteText) {
            returnString = getRerouteText() + " " + s;
            shouldRerouteText = false; //If the directions were rerouted, after looking at the customized text, the variable is
            //Once again set to false in order to avoid conflicts when asking for next directions

            //Everything after this else is only necessary to execute if the text is not just the reroute text
        } else {
            // The default branch comes first here, but a string switch still selects "some" and
            // "on" by value, so the order of the cases does not change which runs.
            switch (mProfanity) {
                default: //none, or any unknown setting
                    // When no test matches, returnString keeps the original text it was
                    // initialized with, so this chain needs no final else.
                    if (s.contains("Keep right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepRightNone =
                                mContext.getResources().getIdentifier("KeepRightNone", "string", notificationName);
                        // Example: "KeepRightNone" holding 3 gives nextInt(3), so the name is
                        // "_0KeepRightNone", "_1KeepRightNone" or "_2KeepRightNone".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepRightNone))) + "KeepRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        // The swap is made on the original s; only one test in this chain can
                        // match.
                        returnString = s.replace("Keep right", mContext.getString(newString));
                    } else if (s.contains("Keep left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepLeftNone =
                                mContext.getResources().getIdentifier("KeepLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepLeftNone))) + "KeepLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep left", mContext.getString(newString));
                    } else if (s.contains("slight right")) {
                        // Lowercase-only slight-right test.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightRightNone =
                                mContext.getResources().getIdentifier("SlightRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightRightNone))) + "SlightRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight right", mContext.getString(newString));
                    } else if (s.contains("slight left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightLeftNone =
                                mContext.getResources().getIdentifier("SlightLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightLeftNone))) + "SlightLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight left", mContext.getString(newString));
                    } else if (s.contains("Take exit")) {
                        // Only "Take exit" is replaced; an exit number after it stays.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeExitNone =
                                mContext.getResources().getIdentifier("TakeExitNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeExitNone))) + "TakeExitNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take exit", mContext.getString(newString));
                    } else if (s.contains("Merge right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeRightNone =
                                mContext.getResources().getIdentifier("MergeRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeRightNone))) + "MergeRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge right", mContext.getString(newString));
                    } else if (s.contains("Merge left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeLeftNone =
                                mContext.getResources().getIdentifier("MergeLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeLeftNone))) + "MergeLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge left", mContext.getString(newString));
                    } else if (s.contains("fork")) {
                        // "fork" matches inside longer words as well.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int forkNone =
                                mContext.getResources().getIdentifier("ForkNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(forkNone))) + "ForkNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("fork", mContext.getString(newString));
                    } else if (s.contains("Turn right")) {
                        // Capitalized turn first; the lowercase form below uses the same
                        // TurnRightNone count.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightNone =
                                mContext.getResources().getIdentifier("TurnRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightNone))) + "TurnRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn right", mContext.getString(newString));
                    } else if (s.contains("Turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftNone =
                                mContext.getResources().getIdentifier("TurnLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftNone))) + "TurnLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn left", mContext.getString(newString));
                    } else if (s.contains("turn right")) {
                        // Lowercase turn; a later distance word in the same text is not reworded.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightNone =
                                mContext.getResources().getIdentifier("TurnRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightNone))) + "TurnRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn right", mContext.getString(newString));
                    } else if (s.contains("turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftNone =
                                mContext.getResources().getIdentifier("TurnLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftNone))) + "TurnLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn left", mContext.getString(newString));
                    } else if (s.contains("Take the ramp")) {
                        // Ramp test, capital T only.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeTheRampNone =
                                mContext.getResources().getIdentifier("TakeTheRampNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeTheRampNone))) + "TakeTheRampNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take the ramp", mContext.getString(newString));
                    } else if (s.contains("Head north on")) {
                        // The trailing " on" keeps the compass tests apart from one another.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthNone =
                                mContext.getResources().getIdentifier("HeadNorthNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthNone))) + "HeadNorthNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head north on", mContext.getString(newString));
                    } else if (s.contains("Head northeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNortheastNone =
                                mContext.getResources().getIdentifier("HeadNortheastNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNortheastNone))) + "HeadNortheastNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northeast on", mContext.getString(newString));
                    } else if (s.contains("Head east on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headEastNone =
                                mContext.getResources().getIdentifier("HeadEastNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headEastNone))) + "HeadEastNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head east on", mContext.getString(newString));
                    } else if (s.contains("Head southeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSoutheastNone =
                                mContext.getResources().getIdentifier("HeadSoutheastNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSoutheastNone))) + "HeadSoutheastNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southeast on", mContext.getString(newString));
                    } else if (s.contains("Head south on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthNone =
                                mContext.getResources().getIdentifier("HeadSouthNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthNone))) + "HeadSouthNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head south on", mContext.getString(newString));
                    } else if (s.contains("Head southwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthwestNone =
                                mContext.getResources().getIdentifier("HeadSouthwestNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthwestNone))) + "HeadSouthwestNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southwest on", mContext.getString(newString));
                    } else if (s.contains("Head west on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headWestNone =
                                mContext.getResources().getIdentifier("HeadWestNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headWestNone))) + "HeadWestNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head west on", mContext.getString(newString));
                    } else if (s.contains("Head northwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthwestNone =
                                mContext.getResources().getIdentifier("HeadNorthwestNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthwestNone))) + "HeadNorthwestNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northwest on", mContext.getString(newString));
                    } else if (s.contains("feet")) {
                        // Distances here only when no maneuver matched.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int feetNone =
                                mContext.getResources().getIdentifier("FeetNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(feetNone))) + "FeetNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("feet", mContext.getString(newString));
                    } else if (s.contains("kilometers")) {
                        // Kilometers before meters so the longer word is replaced whole.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int kilometersNone =
                                mContext.getResources().getIdentifier("KilometersNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(kilometersNone))) + "KilometersNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("kilometers", mContext.getString(newString));
                    } else if (s.contains("meters")) {
                        // Reached only without "kilometers".
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int metersNone =
                                mContext.getResources().getIdentifier("MetersNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(metersNone))) + "MetersNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("meters", mContext.getString(newString));
                    } else if (s.contains("miles")) {
                        // Miles, last in the chain.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int milesNone =
                                mContext.getResources().getIdentifier("MilesNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(milesNone))) + "MilesNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("miles", mContext.getString(newString));
                    }

                    // Arrival checks run on returnString, so they stack with any maneuver swap
                    // above.
                    if (returnString.contains("you will arrive at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youWillArriveNone =
                                mContext.getResources().getIdentifier("YouWillArriveNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youWillArriveNone))) + "YouWillArriveNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("you will arrive at your destination",
                                mContext.getString(newString));
                    }
                    // Capitalized arrival sentence only.
                    if (returnString.contains("You have arrived at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youHaveArrivedNone =
                                mContext.getResources().getIdentifier("YouHaveArrivedNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youHaveArrivedNone))) + "YouHaveArrivedNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("You have arrived at your destination",
                                mContext.getString(newString));
                    }
                    // Destination sentence before the generic side phrase.
                    if (returnString.contains("Your destination is on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnRightNone =
                                mContext.getResources().getIdentifier("DestinationOnRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnRightNone))) + "DestinationOnRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the right", mContext.getString(newString));
                    } else if (returnString.contains("Your destination is on the left")) {
                        // Left destination sentence, only when the right one is absent.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnLeftNone =
                                mContext.getResources().getIdentifier("DestinationOnLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnLeftNone))) + "DestinationOnLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the left", mContext.getString(newString));
                    }
                    // When a side phrase is swapped, the else-if chain skips the extra-phrase
                    // branch, matching the break in the SSML method.
                    if (returnString.contains("on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheRightNone =
                                mContext.getResources().getIdentifier("OnTheRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheRightNone))) + "OnTheRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the right", mContext.getString(newString));
                    } else if (returnString.contains("on the left")) {
                        // Left-side generic phrase, also excluding the extra-phrase branch.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheLeftNone =
                                mContext.getResources().getIdentifier("OnTheLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheLeftNone))) + "OnTheLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the left", mContext.getString(newString));
                    } else if (mInsults) {
                        // Its own Random, separate from ran; the three draws below are independent
                        // of each other and of the phrase picks above.
                        Random insultRandom = new Random();
                        //precentage to check if the insults will be added or not
                        int insult = insultRandom.nextInt(5);
                        //precentage to check if insult words will be added randomly or in the front
                        int insultWords = insultRandom.nextInt(10);
                        //precentage to check if the insults words will be random or not!
                        int randomOrInsults = insultRandom.nextInt(50);
                        //will add insults only 20% of the time
                        if (mInsultPrecentage.equals("twenty") &&
                                insult == 0) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // getFrontInsultsText ends with a space, so the result reads
                                // phrase, space, instruction.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Appended with no separator, so spacing depends on the
                                    // resource text.
                                    returnString = returnString + getRandomText();
                                } else {
                                    // Trailing phrase from the None family for none or unknown
                                    // levels; this advances insultVar.
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("forty") &&
                                (insult == 0 || insult == 1)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Front placement at the forty percent level.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Random text, 0.72 percent overall at the forty level.
                                    returnString = returnString + getRandomText();
                                } else {
                                    // Trailing None phrase, 35.28 percent overall at the forty
                                    // level.
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("sixty") &&
                                (insult == 0 || insult == 1 || insult == 2)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Front placement at the sixty percent level.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Random text, 1.08 percent overall at the sixty level.
                                    returnString = returnString + getRandomText();
                                } else {
                                    // Trailing phrase, 52.92 percent overall at the sixty level.
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("eighty") &&
                                (insult == 0 || insult == 1 || insult == 2 || insult == 3)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Front placement at the eighty percent level.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Random text, 1.44 percent overall at the eighty level.
                                    returnString = returnString + getRandomText();
                                } else {
                                    // Trailing phrase, 70.56 percent overall at the eighty level.
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Front placement with no frequency gate, 10 percent overall.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Random text, 1.8 percent overall at the hundred level.
                                    returnString = returnString + getRandomText();
                                } else {
                                    // Trailing phrase, 88.2 percent overall at the hundred level.
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        }
                    }

                    // Ends the None and unknown branch; the walking and biking change still
                    // follows.
                    break;
                // Some family in text form: the same tests in the same order, each swapped for a
                // Some variant.
                case "some":
                    if (s.contains("Keep right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepRightSome =
                                mContext.getResources().getIdentifier("KeepRightSome", "string", notificationName);
                        // Example: "KeepRightSome" holding 4 gives "_0KeepRightSome" to
                        // "_3KeepRightSome".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepRightSome))) + "KeepRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep right", mContext.getString(newString));
                    } else if (s.contains("Keep left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepLeftSome =
                                mContext.getResources().getIdentifier("KeepLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepLeftSome))) + "KeepLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep left", mContext.getString(newString));
                    } else if (s.contains("slight right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightRightSome =
                                mContext.getResources().getIdentifier("SlightRightSome", "string", notificationName);
                        // Lowercase "slight right" only.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightRightSome))) + "SlightRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight right", mContext.getString(newString));
                    } else if (s.contains("slight left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightLeftSome =
                                mContext.getResources().getIdentifier("SlightLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightLeftSome))) + "SlightLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight left", mContext.getString(newString));
                    } else if (s.contains("Take exit")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeExitSome =
                                mContext.getResources().getIdentifier("TakeExitSome", "string", notificationName);
                        // Exit number kept after the swapped words.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeExitSome))) + "TakeExitSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take exit", mContext.getString(newString));
                    } else if (s.contains("Merge right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeRightSome =
                                mContext.getResources().getIdentifier("MergeRightSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeRightSome))) + "MergeRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge right", mContext.getString(newString));
                    } else if (s.contains("Merge left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeLeftSome =
                                mContext.getResources().getIdentifier("MergeLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeLeftSome))) + "MergeLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge left", mContext.getString(newString));
                    } else if (s.contains("fork")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int forkSome =
                                mContext.getResources().getIdentifier("ForkSome", "string", notificationName);
                        // Substring match on "fork".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(forkSome))) + "ForkSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("fork", mContext.getString(newString));
                    } else if (s.contains("Turn right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightSome =
                                mContext.getResources().getIdentifier("TurnRightSome", "string", notificationName);
                        // Capitalized turn, tested before the lowercase form.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightSome))) + "TurnRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn right", mContext.getString(newString));
                    } else if (s.contains("Turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftSome =
                                mContext.getResources().getIdentifier("TurnLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftSome))) + "TurnLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn left", mContext.getString(newString));
                    } else if (s.contains("turn right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightSome =
                                mContext.getResources().getIdentifier("TurnRightSome", "string", notificationName);
                        // Lowercase turn; a distance word in the same sentence is left unchanged.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightSome))) + "TurnRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn right", mContext.getString(newString));
                    } else if (s.contains("turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftSome =
                                mContext.getResources().getIdentifier("TurnLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftSome))) + "TurnLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn left", mContext.getString(newString));
                    } else if (s.contains("Take the ramp")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeTheRampSome =
                                mContext.getResources().getIdentifier("TakeTheRampSome", "string", notificationName);
                        // Ramp test, capital T only.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeTheRampSome))) + "TakeTheRampSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take the ramp", mContext.getString(newString));
                    } else if (s.contains("Head north on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthSome =
                                mContext.getResources().getIdentifier("HeadNorthSome", "string", notificationName);
                        // Compass tests are mutually exclusive thanks to the trailing " on".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthSome))) + "HeadNorthSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head north on", mContext.getString(newString));
                    } else if (s.contains("Head northeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNortheastSome =
                                mContext.getResources().getIdentifier("HeadNortheastSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNortheastSome))) + "HeadNortheastSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northeast on", mContext.getString(newString));
                    } else if (s.contains("Head east on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headEastSome =
                                mContext.getResources().getIdentifier("HeadEastSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headEastSome))) + "HeadEastSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head east on", mContext.getString(newString));
                    } else if (s.contains("Head southeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSoutheastSome =
                                mContext.getResources().getIdentifier("HeadSoutheastSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSoutheastSome))) + "HeadSoutheastSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southeast on", mContext.getString(newString));
                    } else if (s.contains("Head south on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthSome =
                                mContext.getResources().getIdentifier("HeadSouthSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthSome))) + "HeadSouthSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head south on", mContext.getString(newString));
                    } else if (s.contains("Head southwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthwestSome =
                                mContext.getResources().getIdentifier("HeadSouthwestSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthwestSome))) + "HeadSouthwestSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southwest on", mContext.getString(newString));
                    } else if (s.contains("Head west on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headWestSome =
                                mContext.getResources().getIdentifier("HeadWestSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headWestSome))) + "HeadWestSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head west on", mContext.getString(newString));
                    } else if (s.contains("Head northwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthwestSome =
                                mContext.getResources().getIdentifier("HeadNorthwestSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthwestSome))) + "HeadNorthwestSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northwest on", mContext.getString(newString));
                    } else if (s.contains("feet")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int feetSome =
                                mContext.getResources().getIdentifier("FeetSome", "string", notificationName);
                        // Distance word reworded only without an earlier match.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(feetSome))) + "FeetSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("feet", mContext.getString(newString));
                    } else if (s.contains("kilometers")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int kilometersSome =
                                mContext.getResources().getIdentifier("KilometersSome", "string", notificationName);
                        // Kilometers tested before meters.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(kilometersSome))) + "KilometersSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("kilometers", mContext.getString(newString));
                    } else if (s.contains("meters")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int metersSome =
                                mContext.getResources().getIdentifier("MetersSome", "string", notificationName);
                        // Plain meters, only without "kilometers".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(metersSome))) + "MetersSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("meters", mContext.getString(newString));
                    } else if (s.contains("miles")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int milesSome =
                                mContext.getResources().getIdentifier("MilesSome", "string", notificationName);
                        // Miles, last test.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(milesSome))) + "MilesSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("miles", mContext.getString(newString));
                    }

                    if (returnString.contains("you will arrive at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youWillArriveSome =
                                mContext.getResources().getIdentifier("YouWillArriveSome", "string", notificationName);
                        // Arrival phrase from the Some family.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youWillArriveSome))) + "YouWillArriveSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("you will arrive at your destination",
                                mContext.getString(newString));
                    }
                    if (returnString.contains("You have arrived at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youHaveArrivedSome =
                                mContext.getResources().getIdentifier("YouHaveArrivedSome", "string", notificationName);
                        // Capitalized arrival sentence only.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youHaveArrivedSome))) + "YouHaveArrivedSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("You have arrived at your destination",
                                mContext.getString(newString));
                    }
                    if (returnString.contains("Your destination is on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnRightSome =
                                mContext.getResources().getIdentifier("DestinationOnRightSome", "string", notificationName);
                        // Destination sentence before the generic side phrase.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnRightSome))) + "DestinationOnRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the right", mContext.getString(newString));
                    } else if (returnString.contains("Your destination is on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnLeftSome =
                                mContext.getResources().getIdentifier("DestinationOnLeftSome", "string", notificationName);
                        // Left destination sentence, only without the right one.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnLeftSome))) + "DestinationOnLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the left", mContext.getString(newString));
                    }
                    if (returnString.contains("on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheRightSome =
                                mContext.getResources().getIdentifier("OnTheRightSome", "string", notificationName);
                        // A generic side swap here rules out the extra-phrase branch below.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheRightSome))) + "OnTheRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the right", mContext.getString(newString));
                    } else if (returnString.contains("on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheLeftSome =
                                mContext.getResources().getIdentifier("OnTheLeftSome", "string", notificationName);
                        // Same exclusion for the left side.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheLeftSome))) + "OnTheLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the left", mContext.getString(newString));
                    } else if (mInsults) {
                        // Extra-phrase draws for the Some level, independent of the phrase picks
                        // above.
                        Random insultRandom = new Random();
                        //precentage to check if the insults will be added or not
                        int insult = insultRandom.nextInt(5);
                        //precentage to check if insult words will be added randomly or in the front
                        int insultWords = insultRandom.nextInt(10);
                        //precentage to check if the insults words will be random or not!
                        int randomOrInsults = insultRandom.nextInt(50);
                        //will add insults only 20% of the time
                        if (mInsultPrecentage.equals("twenty") &&
                                insult == 0) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Front phrase from the InsultFrontSome family, followed by a
                                // space and the instruction.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Random text from the RandomOn family, appended with no
                                    // separator.
                                    returnString = returnString + getRandomText();
                                } else {
                                    // Trailing phrase from the InsultSome family, advancing
                                    // insultVar.
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("forty") &&
                                (insult == 0 || insult == 1)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Forty percent gate, front placement.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Forty percent gate, random text.
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("sixty") &&
                                (insult == 0 || insult == 1 || insult == 2)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Sixty percent gate, front placement.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Sixty percent gate, random text.
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("eighty") &&
                                (insult == 0 || insult == 1 || insult == 2 || insult == 3)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Eighty percent gate, front placement.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Eighty percent gate, random text.
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Hundred: front placement with no gate.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Hundred: random text.
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        }
                    }
                    // Ends the Some branch.
                    break;
                // On family in text form; only the capitalized arrival sentence is handled, unlike
                // the SSML On case.
                case "on":
                    if (s.contains("Keep right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepRightOn =
                                mContext.getResources().getIdentifier("KeepRightOn", "string", notificationName);
                        // Example: "KeepRightOn" holding 6 gives an index from 0 to 5, such as
                        // "_5KeepRightOn".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepRightOn))) + "KeepRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep right", mContext.getString(newString));
                    } else if (s.contains("Keep left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepLeftOn =
                                mContext.getResources().getIdentifier("KeepLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepLeftOn))) + "KeepLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep left", mContext.getString(newString));
                    } else if (s.contains("slight right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightRightOn =
                                mContext.getResources().getIdentifier("SlightRightOn", "string", notificationName);
                        // Lowercase "slight right" only.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightRightOn))) + "SlightRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight right", mContext.getString(newString));
                    } else if (s.contains("slight left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightLeftOn =
                                mContext.getResources().getIdentifier("SlightLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightLeftOn))) + "SlightLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight left", mContext.getString(newString));
                    } else if (s.contains("Take exit")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeExitOn =
                                mContext.getResources().getIdentifier("TakeExitOn", "string", notificationName);
                        // Exit number kept after the swapped words.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeExitOn))) + "TakeExitOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take exit", mContext.getString(newString));
                    } else if (s.contains("Merge right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeRightOn =
                                mContext.getResources().getIdentifier("MergeRightOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeRightOn))) + "MergeRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge right", mContext.getString(newString));
                    } else if (s.contains("Merge left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeLeftOn =
                                mContext.getResources().getIdentifier("MergeLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeLeftOn))) + "MergeLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge left", mContext.getString(newString));
                    } else if (s.contains("fork")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int forkOn =
                                mContext.getResources().getIdentifier("ForkOn", "string", notificationName);
                        // Substring match on "fork".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(forkOn))) + "ForkOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("fork", mContext.getString(newString));
                    } else if (s.contains("Turn right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightOn =
                                mContext.getResources().getIdentifier("TurnRightOn", "string", notificationName);
                        // Capitalized turn before the lowercase form.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightOn))) + "TurnRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn right", mContext.getString(newString));
                    } else if (s.contains("Turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftOn =
                                mContext.getResources().getIdentifier("TurnLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftOn))) + "TurnLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn left", mContext.getString(newString));
                    } else if (s.contains("turn right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightOn =
                                mContext.getResources().getIdentifier("TurnRightOn", "string", notificationName);
                        // Lowercase turn; it shields a later distance word.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightOn))) + "TurnRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn right", mContext.getString(newString));
                    } else if (s.contains("turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftOn =
                                mContext.getResources().getIdentifier("TurnLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftOn))) + "TurnLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn left", mContext.getString(newString));
                    } else if (s.contains("Take the ramp")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeTheRampOn =
                                mContext.getResources().getIdentifier("TakeTheRampOn", "string", notificationName);
                        // Ramp test, capital T only.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeTheRampOn))) + "TakeTheRampOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take the ramp", mContext.getString(newString));
                    } else if (s.contains("Head north on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthOn =
                                mContext.getResources().getIdentifier("HeadNorthOn", "string", notificationName);
                        // Compass tests cannot match each other because of " on".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthOn))) + "HeadNorthOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head north on", mContext.getString(newString));
                    } else if (s.contains("Head northeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNortheastOn =
                                mContext.getResources().getIdentifier("HeadNortheastOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNortheastOn))) + "HeadNortheastOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northeast on", mContext.getString(newString));
                    } else if (s.contains("Head east on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headEastOn =
                                mContext.getResources().getIdentifier("HeadEastOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headEastOn))) + "HeadEastOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head east on", mContext.getString(newString));
                    } else if (s.contains("Head southeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSoutheastOn =
                                mContext.getResources().getIdentifier("HeadSoutheastOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSoutheastOn))) + "HeadSoutheastOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southeast on", mContext.getString(newString));
                    } else if (s.contains("Head south on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthOn =
                                mContext.getResources().getIdentifier("HeadSouthOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthOn))) + "HeadSouthOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head south on", mContext.getString(newString));
                    } else if (s.contains("Head southwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthwestOn =
                                mContext.getResources().getIdentifier("HeadSouthwestOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthwestOn))) + "HeadSouthwestOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southwest on", mContext.getString(newString));
                    } else if (s.contains("Head west on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headWestOn =
                                mContext.getResources().getIdentifier("HeadWestOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headWestOn))) + "HeadWestOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head west on", mContext.getString(newString));
                    } else if (s.contains("Head northwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthwestOn =
                                mContext.getResources().getIdentifier("HeadNorthwestOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthwestOn))) + "HeadNorthwestOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northwest on", mContext.getString(newString));
                    } else if (s.contains("feet")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int feetOn =
                                mContext.getResources().getIdentifier("FeetOn", "string", notificationName);
                        // Distance word reworded only without an earlier match.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(feetOn))) + "FeetOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("feet", mContext.getString(newString));
                    } else if (s.contains("kilometers")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int kilometersOn =
                                mContext.getResources().getIdentifier("KilometersOn", "string", notificationName);
                        // Kilometers before meters so the longer unit is replaced whole.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(kilometersOn))) + "KilometersOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("kilometers", mContext.getString(newString));
                    } else if (s.contains("meters")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int metersOn =
                                mContext.getResources().getIdentifier("MetersOn", "string", notificationName);
                        // Plain meters, only without "kilometers".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(metersOn))) + "MetersOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("meters", mContext.getString(newString));
                    } else if (s.contains("miles")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int milesOn =
                                mContext.getResources().getIdentifier("MilesOn", "string", notificationName);
                        // Miles, last test.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(milesOn))) + "MilesOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("miles", mContext.getString(newString));
                    }

                    if (returnString.contains("you will arrive at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youWillArriveOn =
                                mContext.getResources().getIdentifier("YouWillArriveOn", "string", notificationName);
                        // Arrival phrase from the On family.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youWillArriveOn))) + "YouWillArriveOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("you will arrive at your destination",
                                mContext.getString(newString));
                    }
                    if (returnString.contains("You have arrived at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youHaveArrivedOn =
                                mContext.getResources().getIdentifier("YouHaveArrivedOn", "string", notificationName);
                        // Capitalized arrival sentence only.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youHaveArrivedOn))) + "YouHaveArrivedOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("You have arrived at your destination",
                                mContext.getString(newString));
                    }
                    if (returnString.contains("Your destination is on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnRightOn =
                                mContext.getResources().getIdentifier("DestinationOnRightOn", "string", notificationName);
                        // Destination sentence before the generic side phrase.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnRightOn))) + "DestinationOnRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the right", mContext.getString(newString));
                    } else if (returnString.contains("Your destination is on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnLeftOn =
                                mContext.getResources().getIdentifier("DestinationOnLeftOn", "string", notificationName);
                        // Left destination sentence, only without the right one.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnLeftOn))) + "DestinationOnLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the left", mContext.getString(newString));
                    }
                    if (returnString.contains("on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheRightOn =
                                mContext.getResources().getIdentifier("OnTheRightOn", "string", notificationName);
                        // A generic side swap rules out the extra-phrase branch.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheRightOn))) + "OnTheRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the right", mContext.getString(newString));
                    } else if (returnString.contains("on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheLeftOn =
                                mContext.getResources().getIdentifier("OnTheLeftOn", "string", notificationName);
                        // Same exclusion for the left side.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheLeftOn))) + "OnTheLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the left", mContext.getString(newString));
                    } else if (mInsults) {
                        // Extra-phrase draws for the On level.
                        Random insultRandom = new Random();
                        //precentage to check if the insults will be added or not
                        int insult = insultRandom.nextInt(5);
                        //precentage to check if insult words will be added randomly or in the front
                        int insultWords = insultRandom.nextInt(10);
                        //precentage to check if the insults words will be random or not!
                        int randomOrInsults = insultRandom.nextInt(50);
                        //will add insults only 20% of the time
                        if (mInsultPrecentage.equals("twenty") &&
                                insult == 0) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Front phrase from the InsultFrontOn family.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Random text from the RandomOn family.
                                    returnString = returnString + getRandomText();
                                } else {
                                    // Trailing phrase from the InsultOn family, advancing
                                    // insultVar.
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("forty") &&
                                (insult == 0 || insult == 1)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Forty percent gate, front placement.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Forty percent gate, random text.
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("sixty") &&
                                (insult == 0 || insult == 1 || insult == 2)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Sixty percent gate, front placement.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Sixty percent gate, random text.
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("eighty") &&
                                (insult == 0 || insult == 1 || insult == 2 || insult == 3)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Eighty percent gate, front placement.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Eighty percent gate, random text.
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Hundred: front placement with no gate.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Hundred: random text.
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        }
                    }
                    // Ends the On branch.
                    break;
            }
        }

        // Same walking and biking wording change as in the SSML method, read again from
        // preferences; it applies to reroute text as well.
        String directions = preferences.getString(mContext.getString(R.string.pref_directions_key), "auto_avoid");
        if (directions.equals("walk")) {
            //replace "driving" with walking
            returnString = returnString.replace("driving", "walking");
        } else if (directions.equals("bike")) {
            //replace "driving" with biking
            returnString = returnString.replace("driving", "biking");
        }

        // Not null for a non-null input, since returnString starts as the input.
        return returnString;
    }

    /**
     * Clears the "freeDriveOccurring" flag and shows a non-cancelable "No Route Found" dialog
     * whose only button ends the activity.
     */
    public void showNoResponseAlert() {
        // Set the free drive state to false
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("freeDriveOccurring", false);
        editor.apply();
        // Build the dialog
        AlertDialog.Builder postDialogBuilder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        postDialogBuilder.setTitle("No Route Found");
        postDialogBuilder.setMessage("For whatever reason, no route has been found or an error has been returned. Please try the route again.");
        postDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        postDialogBuilder.setPositiveButton("OK, fine! Whatever...", (dialog, which) -> onNoResponseOkClicked(dialog, which));
        // Non-cancelable, so the user has to press the button, which finishes the activity.
        postDialogBuilder.setCancelable(false);
        postDialogBuilder.show();
    }

    /**
     * Called from the route callbacks on an empty result or a failed request; after the flag is
     * cleared the dialog blocks until OK, which finishes the activity.
     */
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
        postDialogBuilder.setPositiveButton("OK, fine! Whatever...", (dialog, which) -> onNoRoutesOkClicked(dialog, which));
        // Non-cancelable, so back presses cannot leave the user on a screen with no route.
        postDialogBuilder.setCancelable(false);
        postDialogBuilder.show();
    }

    /**
     * Stores the point under "currentLocation" as a small JSON object and ignores null points.
     * Coordinates are kept as decimal strings, so 40.5, -74.25 is stored like
     * {"lat":"40.5","long":"-74.25"}, with key order set by the HashMap.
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
            // A new Gson per call; the map becomes a flat JSON object of two string fields.
            Gson gson = new Gson();
            String point_json = gson.toJson(postMap);
            SharedPreferences.Editor editor = preferences.edit();
            // Each fix overwrites the previous one; apply makes the value visible to other readers
            // of these preferences at once and writes to storage in the background.
            editor.putString("currentLocation", point_json);
            editor.apply();
        }
    }

    /**
     * Called by the navigation view with an announcement about to be voiced; the returned instance
     * is what gets spoken. The text is rewritten before the SSML, each with its own random choices
     * and its own reroute flag, so the two forms can differ.
     */
    @NonNull
    @Override
    public VoiceInstructions willVoice(VoiceInstructions voiceInstructions) {
        String str = voiceInstructions.announcement();
        String str2 = voiceInstructions.ssmlAnnouncement();
        // The "off" level skips rewriting, so the original announcement and SSML pass through
        // unchanged.
        if (!mProfanity.equals("off")) {
            str = replaceSpokenWordsText(str);
            str2 = replaceSpokenWordsSsml(str2);
        }
        // Only the announcement and SSML text are set on the new instance; other values of the
        // incoming instructions are not copied into it.
        return VoiceInstructions.builder().announcement(str)
                .ssmlAnnouncement(str2).build();
    }

    /**
     * Required by NavigationListener; nothing happens when navigation starts running.
     */
    @Override
    public void onNavigationRunning() {

    }

    /**
     * Banners are returned unchanged; only voice announcements are rewritten.
     */
    @Override
    public BannerInstructions willDisplay(BannerInstructions bannerInstructions) {
        return bannerInstructions;
    }
} // end NavigationActivity class
