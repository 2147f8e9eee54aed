/*
 * Robolectric tests launch NavigationActivity with an intent carrying origin and destination
 * coordinates, against a local directions stub server whose port is published through a system
 * property, and they advance the main looper until a route, speech or finishing appears. Before
 * each launch, the tests write preferences through setting that choose profanity level, insults,
 * avoidance, units and travel profile. Spoken output is read from the latest text-to-speech
 * shadow, and the expected phrase variants come from numbered string resources looked up by name.
 * Some tests skip the looper and call willVoice directly to see how a single instruction is
 * rewritten.
 */
package com.sydevo.backseatnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.VoiceInstructions;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.navigation.ui.NavigationView;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mapboxservers.DirectionsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    // Civic Center to the Ferry Building: north on Polk Street, right onto The Embarcadero.
    private static final double[] TRIP = {37.7793, -122.4193, 37.7955, -122.3937};

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer directions;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the stub's actual port is then published
        // as the directions URL property.
        directions = DirectionsServer.start(0, Paths.get("stubs/mapboxservers/places.json"));
        System.setProperty("mapbox.directions.url", "http://localhost:" + directions.getAddress().getPort());
        // Initializes the map library with a test access token before any activity is built.
        Mapbox.getInstance(app, "pk.test");
        // Grants fine location to the application in advance, so permission checks see it as
        // already granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        directions.stop(0);
    }

    /**
     * The key is a string resource id that names the preference. A Boolean is stored as a boolean;
     * any other value is cast to String, so other types throw ClassCastException. commit writes
     * synchronously, so the next launch sees the value.
     */
    private void setting(int key, Object value) {
        if (value instanceof Boolean) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(key), (Boolean) value).commit();
        } else {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(key), (String) value).commit();
        }
    }

    private NavigationActivity navigate(double... trip) {
        // The trip order is origin latitude, origin longitude, destination latitude, destination
        // longitude; fewer than four values throws ArrayIndexOutOfBoundsException.
        Intent intent = new Intent(app, NavigationActivity.class).putExtra("origLat", trip[0]).putExtra("origLong", trip[1])
            .putExtra("destLat", trip[2]).putExtra("destLong", trip[3]);
        // setup carries the activity through its start-up lifecycle before it is returned.
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
    }

    /** Turns the main looper one instruction at a time (the route arrives from the server's thread) until done. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds. Each round sleeps 10 ms so the server thread can answer, then
        // advances the main looper's clock by one step interval. The assert after the loop fails
        // the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NavigationView.STEP_INTERVAL_MILLIS));
        }
        assertTrue(done.getAsBoolean());
    }

    private static String spoken() {
        // Gives an empty string when no text-to-speech instance exists or nothing has been spoken,
        // so callers can use isEmpty or startsWith without null checks.
        ShadowTextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance() == null
            ? null : shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        return tts == null || tts.getLastSpokenText() == null ? "" : tts.getLastSpokenText();
    }

    private List<String> phrases(String name) {
        List<String> phrases = new ArrayList<>();
        // The resource called name holds the variant count as text, and the variants are named
        // "_0" plus name, "_1" plus name, and so on. For example, a count of 3 for TurnLeftOn
        // reads _0TurnLeftOn through _2TurnLeftOn.
        int count = Integer.parseInt(app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName())));
        for (int i = 0; i < count; i++) {
            phrases.add(app.getString(app.getResources().getIdentifier("_" + i + name, "string", app.getPackageName())));
        }
        return phrases;
    }

    private static String ssml(String text) {
        // Builds the same speech markup the test announcements use, so a rewritten SSML
        // announcement can be compared by plain equality.
        return "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + text + "</prosody></amazon:effect></speak>";
    }

    @Test
    public void navigatesToThePickedDestinationAndFinishesOnArrival() throws Exception {
        setting(R.string.pref_profanity_key, "off");
        NavigationActivity activity = navigate(TRIP);
        // The route arrives from the stub server's thread, so the test waits for it before reading
        // its first maneuver.
        runUntil(() -> NavigationActivity.getCurrentRoute(activity) != null);
        DirectionsRoute route = NavigationActivity.getCurrentRoute(activity);
        assertEquals("Head north on Polk Street", route.legs().get(0).steps().get(0).maneuver().instruction());
        runUntil(() -> spoken().startsWith("Head north on Polk Street"));
        // The first child of the navigation view's first child is the banner text, which is
        // expected to show the second road of the trip.
        TextView banner = (TextView) ((android.view.ViewGroup) ((NavigationView) activity.findViewById(R.id.navigationView))
            .getChildAt(0)).getChildAt(0);
        assertEquals("The Embarcadero", banner.getText().toString());
        // Waits until the activity finishes on arrival; the last spoken sentence must then be the
        // arrival line.
        runUntil(activity::isFinishing);
        assertEquals("You have arrived at your destination", spoken());
    }

    @Test
    public void avoidingTollsAndHighwaysLeavesBothOutOfTheRoute() throws Exception {
        // Only the highway preference is enabled, yet the route options are expected to exclude
        // both toll and motorway.
        setting(R.string.pref_enable_avoid_hwys_key, true);
        NavigationActivity activity = navigate(TRIP);
        runUntil(() -> NavigationActivity.getCurrentRoute(activity) != null);
        assertEquals("toll,motorway", NavigationActivity.getCurrentRoute(activity).routeOptions().exclude());
    }

    @Test
    public void spokenInstructionIsRewrittenForEachProfanityLevel() {
        setting(R.string.pref_enable_insults_key, false);
        // Each pair holds the preference value and the suffix of the resource names that hold that
        // level's variants.
        String[][] levels = {{"on", "On"}, {"some", "Some"}, {"none", "None"}};
        for (String[] level : levels) {
            setting(R.string.pref_profanity_key, level[0]);
            VoiceInstructions said = navigate(TRIP).willVoice(VoiceInstructions.builder()
                .announcement("Turn left onto Oak Avenue").ssmlAnnouncement(ssml("Turn left onto Oak Avenue")).build());
            // Removes the road name so the remaining phrase can be matched against the TurnLeft
            // variants; the SSML must equal one variant plus the road, inside the same markup.
            String phrase = said.announcement().replace(" onto Oak Avenue", "");
            assertTrue(said.announcement(), phrases("TurnLeft" + level[1]).contains(phrase));
            assertTrue(said.ssmlAnnouncement(), phrases("TurnLeft" + level[1]).stream()
                .anyMatch(variant -> said.ssmlAnnouncement().equals(ssml(variant + " onto Oak Avenue"))));
        }
        // With profanity "off", both the text and the SSML must come back unchanged.
        setting(R.string.pref_profanity_key, "off");
        VoiceInstructions said = navigate(TRIP).willVoice(VoiceInstructions.builder()
            .announcement("Turn left onto Oak Avenue").ssmlAnnouncement(ssml("Turn left onto Oak Avenue")).build());
        assertEquals("Turn left onto Oak Avenue", said.announcement());
        assertEquals(ssml("Turn left onto Oak Avenue"), said.ssmlAnnouncement());
    }

    @Test
    public void insultsAreAddedWhenOnAndLeftOutWhenOff() {
        setting(R.string.pref_profanity_key, "none");
        // With insults enabled, each of five announcements must contain at least one phrase from
        // the three insult and random lists gathered below.
        setting(R.string.pref_insult_key, "hundred");
        setting(R.string.pref_enable_insults_key, true);
        List<String> insults = new ArrayList<>(phrases("InsultNone"));
        insults.addAll(phrases("InsultFrontNone"));
        insults.addAll(phrases("RandomOn"));
        NavigationActivity insulting = navigate(TRIP);
        for (int i = 0; i < 5; i++) {
            String said = insulting.willVoice(VoiceInstructions.builder().announcement("Continue for 2 miles")
                .ssmlAnnouncement(ssml("Continue for 2 miles")).build()).announcement();
            assertTrue(said, insults.stream().anyMatch(said::contains));
        }
        setting(R.string.pref_enable_insults_key, false);
        String said = navigate(TRIP).willVoice(VoiceInstructions.builder().announcement("Continue for 2 miles")
            .ssmlAnnouncement(ssml("Continue for 2 miles")).build()).announcement();
        // With insults disabled, the text must keep its opening words and contain none of those
        // phrases.
        assertTrue(said, said.startsWith("Continue for 2 ") && insults.stream().noneMatch(said::contains));
    }

    @Test
    public void walkAndBikeProfilesRouteAndSpeakForWalkingAndBiking() throws Exception {
        // Metric units make the walking route's first announcement use kilometers; the speech at
        // the end of the trip must mention stopping walking.
        setting(R.string.pref_units_key, "metric");
        setting(R.string.pref_directions_key, "walk");
        NavigationActivity walking = navigate(TRIP);
        runUntil(() -> NavigationActivity.getCurrentRoute(walking) != null);
        assertEquals("walking", NavigationActivity.getCurrentRoute(walking).legs().get(0).steps().get(0).mode());
        assertEquals("Head north on Polk Street for 1.8 kilometers",
            NavigationActivity.getCurrentRoute(walking).legs().get(0).steps().get(0).voiceInstructions().get(0).announcement());
        runUntil(walking::isFinishing);
        assertTrue(spoken(), spoken().contains("stop walking"));

        setting(R.string.pref_units_key, "imperial");
        // Imperial units and the bike profile give a cycling route, and the final speech must
        // mention stopping biking.
        setting(R.string.pref_directions_key, "bike");
        NavigationActivity biking = navigate(TRIP);
        runUntil(biking::isFinishing);
        assertEquals("cycling", NavigationActivity.getCurrentRoute(biking).legs().get(0).steps().get(0).mode());
        assertTrue(spoken(), spoken().contains("stop biking"));
    }

    @Test
    public void nextInstructionAfterLeavingTheRouteIsAReroutePhrase() throws Exception {
        NavigationActivity activity = navigate(TRIP);
        runUntil(() -> !spoken().isEmpty());
        Location away = new Location(LocationManager.GPS_PROVIDER);
        away.setLatitude(37.7793);
        away.setLongitude(-122.4093); // about 900 m east of Polk Street
        away.setTime(System.currentTimeMillis());
        // The shadow location manager hands this fix to the registered listeners.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(away);
        String before = spoken();
        // Waits for the speech to change after the fix. The new line must start with a RerouteOn
        // variant followed by a space, and the stored currentLocation must hold the new longitude.
        runUntil(() -> !spoken().equals(before));
        String said = spoken();
        assertTrue(said, phrases("RerouteOn").stream().anyMatch(phrase -> said.startsWith(phrase + " ")));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("currentLocation", "").contains("-122.4093"));
    }

    @Test
    public void gpsOffAndNoRouteShowTheirDialogs() throws Exception {
        // GPS is switched off before launch, so the GPS dialog appears; its negative button then
        // finishes the activity once the looper idles.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        NavigationActivity noGps = navigate(TRIP);
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS Disabled", ((TextView) gps.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        gps.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noGps.isFinishing());

        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        NavigationActivity noRoute = navigate(0, 0, 0, 179); // farther than a route may go
        // Waits for a dialog other than the GPS one, since the latest-dialog shadow still returns
        // that earlier dialog.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != gps);
        AlertDialog route = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Possible Route", ((TextView) route.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button on the no-route dialog finishes the activity once the looper idles.
        route.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noRoute.isFinishing());
    }
}
