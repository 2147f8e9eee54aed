/*
 * One long test walks the screens in the order a user reaches them, and it depends on that order.
 * The local servers and their URL properties come first, the saved current location comes before
 * the launcher, and each screen's result is forwarded to its caller by hand with receiveResult.
 * The open helper builds whatever activity an intent names, so every step follows the intent the
 * previous screen actually started. Waits are polling loops of 10 ms sleeps with main-looper
 * idles, because answers arrive on server threads. show idles, draws the window, then prints its
 * visible texts and menu titles; tap finds a view by its text and clicks its clickable ancestor.
 */
package com.sydevo.backseatnavigator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mapbox.navigation.ui.NavigationView;
import com.sun.net.httpserver.HttpServer;

import mapboxservers.DirectionsServer;
import mapboxservers.GeocodingServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;

import app.di.module.BackendHost;
import com.norvinia.norvinia_player.NorviniaPlayerInitProvider;
import app.playback.DeviceSession;
import app.playback.PlaybackHost;
import norvinia.backend.BackendServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The start (not a test): starts the Directions, Geocoding and player-SDK backend replacements, launches the app's launcher
 * under Robolectric, opens each screen a user reaches from it (a searched place is added, picked and
 * navigated to), writes a PNG of each under target/screens/ and prints the texts on it and the
 * instructions spoken; in the player SDK a feed item plays (the device set up as the playback tests do it). The PNGs use Robolectric's native graphics; if drawing fails, the texts still print.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {DeviceSession.class, DeviceSession.Session.class})
public class StartApp {

    // The path is relative to the working directory, and the folder is created only when a first
    // PNG is drawn.
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        // Both servers answer from the same places.json, each on a free port the system picks.
        HttpServer directions = DirectionsServer.start(0, Paths.get("stubs/mapboxservers/places.json"));
        HttpServer geocoding = GeocodingServer.start(0, Paths.get("stubs/mapboxservers/places.json"));
        System.setProperty("mapbox.directions.url", "http://localhost:" + directions.getAddress().getPort());
        System.setProperty("mapbox.geocoding.url", "http://localhost:" + geocoding.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        // The user allows location; Robolectric has no fused location, so the current position is saved as LocationsActivity would.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("currentLocation", "{\"lat\":\"37.7793\",\"long\":\"-122.4193\"}").commit();
        // The launcher intent goes through open like every other screen, so the manifest decides
        // the first activity.
        Activity main = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("1-launcher", main);

        main.findViewById(R.id.choose_destination).performClick();
        Intent toLocations = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity locations = open(toLocations);
        show("2-destinations", locations);
        ListView destinations = locations.findViewById(R.id.listview_locations);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the list ignores taps within a second
        // getChildAt takes the laid-out row, so the list must already be on screen: open's visible
        // step attaches the window, and show has idled it. Row 0 is the placeholder that opens
        // search.
        destinations.performItemClick(destinations.getChildAt(0), 0, 0);
        Intent toSearch = shadowOf(locations).getNextStartedActivityForResult().intent;
        Activity search = open(toSearch);
        ((EditText) search.findViewById(R.id.searchText)).setText("ferry building");
        search.findViewById(R.id.searchButton).performClick();
        ListView places = search.findViewById(R.id.listview_places);
        // Polls up to 300 times at 10 ms for the geocoding answer, idling the main looper to run
        // what the server thread posted.
        for (int i = 0; i < 300 && places.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show("3-place-search", search);
        places.performItemClick(places.getChildAt(0), 0, 0);
        // Activities built here do not deliver results to each other, so the search result is
        // forwarded to the list by hand.
        shadowOf(locations).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        show("4-destinations", locations);
        // Waits another second so the next tap is not ignored; row 1 is the place just added.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        destinations.performItemClick(destinations.getChildAt(1), 1, 1);
        // Forwarding the list's result makes main start the navigation screen, which is read as
        // the next started activity.
        shadowOf(main).receiveResult(toLocations, shadowOf(locations).getResultCode(), shadowOf(locations).getResultIntent());
        Activity navigation = open(shadowOf(main).getNextStartedActivity());
        String said = "";
        // Each pass advances the main looper by one navigation step. A spoken text is printed only
        // when it differs from the last one printed, and the loop ends after three different texts
        // or 300 passes.
        for (int i = 0, shown = 0; i < 300 && shown < 3; i++) {
            Thread.sleep(10); // the route comes from the server's thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NavigationView.STEP_INTERVAL_MILLIS));
            TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
            String now = voice == null ? null : shadowOf(voice).getLastSpokenText();
            if (now != null && !now.equals(said)) {
                System.out.println("   said: " + (said = now));
                shown++;
            }
        }
        show("5-navigation", navigation);

        shadowOf(main).clickMenuItem(R.id.action_faq);
        Activity faq = open(shadowOf(main).getNextStartedActivity());
        show("6-faq", faq);
        ListView questions = faq.findViewById(R.id.listview_faq);
        questions.performItemClick(questions.getChildAt(0), 0, 0);
        show("7-faq-detail", open(shadowOf(faq).getNextStartedActivity()));

        // The player SDK from the FAQ's menu, against the backend replacement.
        BackendServer backend = new BackendServer(new File("stubs/backend/data.json"), directions.getAddress().getPort() + 1).start();
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + (directions.getAddress().getPort() + 1));
        // Robolectric creates the provider and calls its onCreate, as the system does for a
        // provider at app start.
        Robolectric.setupContentProvider(NorviniaPlayerInitProvider.class);
        // The device binds the SDK's MusicService for its media session connection, decodes its MP3 audio and serves its
        // media session (as the playback tests set the device up).
        PlaybackHost.addMp3Decoder();
        PlaybackHost.MusicServiceBinding device = PlaybackHost.bindMusicService();
        shadowOf(faq).clickMenuItem(R.id.action_norvinia);
        Intent home = null;
        // Polls up to 500 times at 10 ms until the FAQ screen has started the player's activity.
        for (int i = 0; i < 500 && home == null; i++) {
            Thread.sleep(10); // the experience comes from the backend's thread
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(faq).getNextStartedActivity();
        }
        Activity player = open(home);
        // Gives the player screen about three seconds of polling before it is drawn.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show("7b-player-home", player);
        // A section's playlist screen, and back.
        tap(player, "See all");
        show("7c-player-playlists", player);
        player.onBackPressed();
        // A feed item plays: the mini player shows it and opens the full player.
        tap(player, "News");
        View mini = player.findViewById(R.id.primaryPlayer);
        // Waits up to 30000 ms until the bound service's ExoPlayer is playing and the mini player
        // is shown with a non-empty title.
        PlaybackHost.runUntil(30_000,
                () -> device.getService() != null && device.getService().getExoPlayer().isPlaying() && mini.isShown()
                        && ((TextView) mini.findViewById(R.id.titleView)).getText().length() > 0);
        show("7d-player-mini", player);
        mini.performClick();
        show("7e-full-player", open(shadowOf(player).getNextStartedActivity()));
        // Playback is stopped and the DeviceSession shadow is reset before the backend goes down
        // and main's menu is used again.
        device.getService().getExoPlayer().stop();
        DeviceSession.reset();
        backend.stop();

        shadowOf(main).clickMenuItem(R.id.action_privacy);
        show("8-privacy", open(shadowOf(main).getNextStartedActivity()));

        shadowOf(main).clickMenuItem(R.id.action_settings);
        show("9-settings", open(shadowOf(main).getNextStartedActivity()));
        directions.stop(0);
        geocoding.stop(0);
    }

    /** Taps the row that shows the text, once it shows. */
    private static void tap(Activity screen, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the query, ignoring case, so the first hit
        // may be a longer title. The search repeats each pass until something matches.
        for (int i = 0; i < 300 && found.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        // If the text never appears, get(0) throws and the run stops. The hit is often a TextView
        // inside a row, so the walk climbs to the nearest ancestor with a click listener.
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // About a second of idling lets the click's work finish before the caller looks at the
        // screen.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so any screen the app started can be
        // opened. A null intent, or a class that is not an Activity, throws here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so views get laid out, which getChildAt and drawing rely
        // on.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private void show(String name, Activity activity) throws IOException {
        // Idles first so layout and posted updates are in place before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        File png = new File(screens, name + ".png");
        try {
            // A window of zero size or missing native graphics throws here. The catch turns either
            // case into a skipped line, and the texts still print.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            screens.mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + png);
        } catch (Throwable nativeGraphicsMissing) {
            System.out.println("== " + activity.getClass().getSimpleName() + ": PNG skipped (" + nativeGraphicsMissing + ")");
        }
        printTexts(root);
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("   menu: " + menu.getItem(i).getTitle());
        }
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their text prints; an empty TextView prints
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
