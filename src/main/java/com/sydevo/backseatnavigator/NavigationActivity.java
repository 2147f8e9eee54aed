package com.sydevo.backseatnavigator;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.navigation.core.MapboxNavigation;
import com.mapbox.navigation.core.trip.session.RouteProgressObserver;
import com.mapbox.navigation.ui.NavigationView;
import com.mapbox.navigation.ui.OnNavigationReadyCallback;
import com.mapbox.navigation.ui.listeners.BannerInstructionsListener;
import com.mapbox.navigation.ui.listeners.NavigationListener;
import com.mapbox.navigation.ui.listeners.SpeechAnnouncementListener;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * Navigation screen that adds extra phrases to the spoken (SSML) and displayed instruction text.
 * Phrases come from string resources, and the set used depends on mProfanity: "on", "some", or any
 * other value.
 */
public class NavigationActivity extends AppCompatActivity implements OnNavigationReadyCallback,
  NavigationListener, SpeechAnnouncementListener, BannerInstructionsListener, RouteProgressObserver {

  public AppEventsLogger appEventsLogger;
  private static final String LOG_TAG = "NavigationActivity";
  private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
  private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 500;
  private final NavigationLauncherLocationCallback callback = new NavigationLauncherLocationCallback(this);
  private static final int INITIAL_ZOOM = 16;
  private SharedPreferences preferences;
  private boolean mInsults;
  private String mInsultPrecentage;
  private String mProfanity;
  private LocationEngine locationEngine;
  private Point originPoint;
  private Point destinationPoint;
  private NavigationView navigationView;
  private ProgressBar progressBar;
  private TextView loadingText;
  private DirectionsRoute currentRoute;
  private MapboxNavigation mapboxNavigation;
  private Integer insultVar;
  private Integer rerouteVar;
  private boolean shouldRerouteSsml;
  private boolean shouldRerouteText;
  private Context mContext;


  /**
   * Passes the last known location to the activity, if it is still alive.
   */
  public static class NavigationLauncherLocationCallback implements LocationEngineCallback<LocationEngineResult> {
    /**
     * Held weakly so that a pending location request does not keep a finished activity alive. A
     * callback that arrives after the activity is gone does nothing.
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
        // A result can carry no location. Nothing is saved then, and any previously saved point
        // stays.
        if (location == null) {
          return;
        }
        activity.saveCurrentLocation(Point.fromLngLat(location.getLongitude(), location.getLatitude()));
      }
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
      // Failures are only logged. No location is saved and the request is not retried here.
      Log.e(LOG_TAG, "Exception: " + exception.getMessage());
    }
  }

  private void buildAlertMessageNoGps() {
    // freeDriveOccurring is cleared before the dialog is shown, so it is false whichever button is
    // chosen.
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("freeDriveOccurring", false);
    editor.apply();

    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
    builder.setTitle("GPS Disabled");
    builder.setMessage("Your GPS seems to be disabled. Please go to the device Settings and change the Locating Method to " +
      "High Accuracy or Phone Only.")
      .setCancelable(false)
      .setPositiveButton("Device Settings", (dialog, which) -> onDeviceSettingsClicked(dialog, which))
      .setNegativeButton("Cancel", (dialog, which) -> onCancelGpsClicked(dialog, which));
    // Not cancelable, so back presses and outside touches do not dismiss it. The user has to pick
    // one of the two buttons.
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
    // Requests an update every 1000 ms but accepts one as often as every 500 ms. A displacement of
    // 0 means updates arrive even when the device has not moved.
    return new LocationEngineRequest.Builder(UPDATE_INTERVAL_IN_MILLISECONDS)
      .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
      .setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
      .setDisplacement(0)
      .build();
  }

  /**
   * Loads the saved phrase positions, which default to 0. This must run before any stepping
   * method, because insultVar and rerouteVar are Integer and unboxing null throws.
   */
  private void getRandomPhraseNumbers() {
    insultVar = preferences.getInt("insult", 0);
    rerouteVar = preferences.getInt("reroute", 0);
  }

  /**
   * Adds the next insult for the current profanity level to the SSML and advances insultVar.
   * getInsultsText shares insultVar, so calling both for one instruction moves the index twice.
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
    // This is a string switch in two steps: hashCode picks a candidate and equals confirms it.
    // "on" maps to 0 and "some" to 1. Any other value, including "none", ends in the default
    // branch. mProfanity must not be null, since hashCode is called on it directly.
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
        // The phrase count is stored as a string resource named "InsultOn", and the phrases are
        // named "_<index>InsultOn". A missing name gives id 0, and getString then throws
        // Resources.NotFoundException. A count that is not a number throws NumberFormatException.
        packageName = mContext.getApplicationContext().getPackageName();
        resId = mContext.getResources().getIdentifier("InsultOn","string", packageName);
        mInsultNumberOn = Integer.parseInt(mContext.getString(resId));
        mNewRandomNumberOn = random.nextInt(4);
        // Stepping forward by a random 1 to 4 moves through the phrases in order, so consecutive
        // calls do not repeat. With a count of 10 and insultVar at 8, a step of 3 gives 11. That
        // is at or past the count, so insultVar restarts at 0 to 3.
        insultVar = insultVar + mNewRandomNumberOn + 1;
        if(insultVar >= mInsultNumberOn){
          insultVar = random.nextInt(4); //Reset the order randomly
        }
        mInsults = "_" + insultVar +"InsultOn";
        resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
        // String.replace changes every occurrence, so the phrase goes before each closing prosody
        // tag. SSML without one comes back unchanged.
        return mSSML.replace("</prosody>", mContext.getString(resId) + "</prosody>");
      case 1:
        packageName = mContext.getApplicationContext().getPackageName();
        resId = mContext.getResources().getIdentifier("InsultSome","string", packageName);
        mInsultNumberSome = Integer.parseInt(mContext.getString(resId));
        mNewRandomNumberSome = random.nextInt(4);
        insultVar = insultVar + mNewRandomNumberSome + 1;
        if(insultVar >= mInsultNumberSome){
          insultVar = random.nextInt(4); //Reset the order randomly
        }
        mInsults = "_" + insultVar +"InsultSome";
        resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
        return mSSML.replace("</prosody>", mContext.getString(resId) + "</prosody>");
      default:
        packageName = mContext.getApplicationContext().getPackageName();
        resId = mContext.getResources().getIdentifier("InsultNone","string", packageName);
        mInsultNumberNone = Integer.parseInt(mContext.getString(resId));
        mNewRandomNumberNone = random.nextInt(4);
        insultVar = insultVar + mNewRandomNumberNone + 1;
        if(insultVar >= mInsultNumberNone){
          insultVar = random.nextInt(4); //Reset the order randomly
        }
        mInsults = "_" + insultVar +"InsultNone";
        resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
        return mSSML.replace("</prosody>", mContext.getString(resId) + "</prosody>");
    }
  }

    /**
     * Plain-text form of getInsultsSsml. It uses the same resources and advances the same
     * insultVar.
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
          resId = mContext.getResources().getIdentifier("InsultOn","string", packageName);
          mInsultNumberOn = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberOn = random.nextInt(4);
          insultVar = insultVar + mNewRandomNumberOn + 1;
          if(insultVar >= mInsultNumberOn){
            insultVar = random.nextInt(4); //Reset the order randomly
          }
          mInsults = "_" + insultVar +"InsultOn";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          return mContext.getString(resId);
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultSome","string", packageName);
          mInsultNumberSome = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberSome = random.nextInt(4);
          insultVar = insultVar + mNewRandomNumberSome + 1;
          if(insultVar >= mInsultNumberSome){
            insultVar = random.nextInt(4); //Reset the order randomly
          }
          mInsults = "_" + insultVar +"InsultSome";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          return mContext.getString(resId);
        default:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultNone","string", packageName);
          mInsultNumberNone = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberNone = random.nextInt(4);
          insultVar = insultVar + mNewRandomNumberNone + 1;
          if(insultVar >= mInsultNumberNone){
            insultVar = random.nextInt(4); //Reset the order randomly
          }
          mInsults = "_" + insultVar +"InsultNone";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          return mContext.getString(resId);
      }
    }

    /**
     * Front phrases are chosen uniformly with nextInt(count) and do not touch insultVar. The count
     * resource must be positive, because nextInt throws IllegalArgumentException for 0 or less.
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
          mNewRandomNumberOn = random.nextInt(mInsultNumberOn);
          mInsults = "_" + mNewRandomNumberOn + "InsultFrontOn";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // The phrase is placed directly after the exact text <prosody rate="1.08". If the input
          // lacks that exact text, it is returned unchanged.
          return mSSML.replace("<prosody rate=\"1.08\"", "<prosody rate=\"1.08\"" + mContext.getString(resId));
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontSome","string", packageName);
          mInsultNumberSome = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberSome = random.nextInt(mInsultNumberSome);
          mInsults = "_" + mNewRandomNumberSome + "InsultFrontSome";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          return mSSML.replace("<prosody rate=\"1.08\"", "<prosody rate=\"1.08\"" + mContext.getString(resId));
        default:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontNone","string", packageName);
          mInsultNumberNone = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberNone = random.nextInt(mInsultNumberNone);
          mInsults = "_" + mNewRandomNumberNone + "InsultFrontNone";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          return mSSML.replace("<prosody rate=\"1.08\"", "<prosody rate=\"1.08\"" + mContext.getString(resId));
      }
    }

    /**
     * Plain-text form of getFrontInsultsSsml, chosen the same uniform way.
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
          mNewRandomNumberOn = random.nextInt(mInsultNumberOn);
          mInsults = "_" + mNewRandomNumberOn + "InsultFrontOn";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          // The trailing space lets the result be put directly in front of the instruction text.
          return mContext.getString(resId) + " ";
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontSome","string", packageName);
          mInsultNumberSome = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberSome = random.nextInt(mInsultNumberSome);
          mInsults = "_" + mNewRandomNumberSome + "InsultFrontSome";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          return mContext.getString(resId) + " ";
        default:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("InsultFrontNone","string", packageName);
          mInsultNumberNone = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberNone = random.nextInt(mInsultNumberNone);
          mInsults = "_" + mNewRandomNumberNone + "InsultFrontNone";
          resId = mContext.getResources().getIdentifier(mInsults, "string", packageName);
          return mContext.getString(resId) + " ";
      }
    }

    /**
     * Rebuilds the SSML with a reroute phrase placed before the original spoken content. The
     * reroute phrase is advanced through rerouteVar in the same stepped way as insultVar.
     */
    private String getRerouteSsml(String mSSML) {
      // Stripping only works for this exact wrapper. If the wrapper differs, it stays in the
      // content and ends up nested inside the new one.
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
          newRandomNumberOn = random.nextInt(4);
          // rerouteVar is shared with getRerouteText, so calling both for one reroute advances it
          // twice. With a count of 6 and rerouteVar at 4, a step of 2 gives 6 and restarts it at 0
          // to 3.
          rerouteVar = rerouteVar + newRandomNumberOn + 1;
          if(rerouteVar >= mRerouteNumberOn){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteOn";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          return "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + mContext.getString(resId) + " " + mStrippedSSML + "</prosody></amazon:effect></speak>";
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("RerouteSome","string", packageName);
          mRerouteNumberSome = Integer.parseInt(mContext.getString(resId));
          newRandomNumberSome = random.nextInt(4);
          rerouteVar = rerouteVar + newRandomNumberSome + 1;
          if(rerouteVar >= mRerouteNumberSome){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteSome";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          return "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + mContext.getString(resId) + " " + mStrippedSSML + "</prosody></amazon:effect></speak>";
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
          return "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + mContext.getString(resId) + " " + mStrippedSSML + "</prosody></amazon:effect></speak>";
      }
    }

    /**
     * Plain-text form of getRerouteSsml. It uses the same resources and the same rerouteVar.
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
          rerouteVar = rerouteVar + mNewRandomNumberOn + 1;
          if(rerouteVar >= mRerouteNumberOn){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteOn";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          return mContext.getString(resId);
        case 1:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("RerouteSome","string", packageName);
          mRerouteNumberSome = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberSome = random.nextInt(4);
          rerouteVar = rerouteVar + mNewRandomNumberSome + 1;
          if(rerouteVar >= mRerouteNumberSome){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteSome";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          return mContext.getString(resId);
        default:
          packageName = mContext.getApplicationContext().getPackageName();
          resId = mContext.getResources().getIdentifier("RerouteNone","string", packageName);
          mRerouteNumberNone = Integer.parseInt(mContext.getString(resId));
          mNewRandomNumberNone = random.nextInt(4);
          rerouteVar = rerouteVar + mNewRandomNumberNone + 1;
          if(rerouteVar >= mRerouteNumberNone){
            rerouteVar = random.nextInt(4); //Reset the order randomly
          }
          mReroutes = "_" + rerouteVar +"RerouteNone";
          resId = mContext.getResources().getIdentifier(mReroutes, "string", packageName);
          return mContext.getString(resId);
      }
    }

    /**
     * Picks uniformly from the "InsultOn" phrases whatever mProfanity is. It leaves insultVar
     * unchanged.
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
      mNewRandomNumberOn = random.nextInt(mRandomNumberOn);
      mRandoms = "_" + mNewRandomNumberOn +"InsultOn";
      resId = mContext.getResources().getIdentifier(mRandoms, "string", packageName);
      return mSSML.replace("</prosody>", mContext.getString(resId) + "</prosody>");
    }

     /**
      * Picks uniformly from the "RandomOn" phrases whatever mProfanity is. The count must be
      * positive for nextInt.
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
      mNewRandomNumberOn = random.nextInt(mRandomNumberOn);
      mRandoms = "_" + mNewRandomNumberOn +"RandomOn";
      resId = mContext.getResources().getIdentifier(mRandoms, "string", packageName);
      return mContext.getString(resId);
    }
}
