/*
 * Drives the app's screens under Robolectric the way a user would: activities are built from real
 * intents, rows and buttons are clicked, and a screen's result is handed back to its caller with
 * receiveResult, because each activity here is built on its own. The screens share state only
 * through the test application's default SharedPreferences. Tests seed keys such as "locations"
 * and "currentLocation" before a screen opens, then check what was written back. One test points
 * the geocoding URL system property at a local server so the search screen gets a fixed answer.
 * List rows are read and clicked through their adapters rather than through laid-out children.
 */
package com.sydevo.backseatnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import mapboxservers.GeocodingServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NavigatorScreensTest {

    /**
     * Three saved places in the form the screens store under "locations". Index 0 is the "New
     * Destination" placeholder with empty coordinates, followed by Harbour and Station, each with
     * a locationSub line and coordinates held as strings. Deleting index 1 leaves the placeholder
     * and Station.
     */
    private static final String PLACES = "[{\"location\":\"New Destination\",\"lat\":\"\",\"long\":\"\"},"
            + "{\"location\":\"Harbour\",\"locationSub\":\"1 Quay Street\",\"lat\":\"51.5\",\"long\":\"-0.1\"},"
            + "{\"location\":\"Station\",\"locationSub\":\"2 Rail Road\",\"lat\":\"51.6\",\"long\":\"-0.2\"}]";

    /**
     * Robolectric gives each test a fresh application, so preferences written in one test do not
     * reach the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same store the screens read and write, which is why tests can seed it before a
     * screen opens and assert on it afterwards.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * setup() runs the activity through create, start and resume, so its views exist and its
     * listeners are attached before the test touches them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the screen with Robolectric's default intent for the class, for tests that need no
     * extras.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps a list row the way a user does: through the list's item click listener. */
    private static void tapRow(ListView list, int position) {
        // getView with a null convertView inflates a fresh row that is not attached to the list.
        // That row is passed as the clicked view, and the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String rowText(ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        // A textId of 0 means the row is itself the TextView, as in the FAQ and privacy lists;
        // otherwise the text is found inside the row. For example, R.id.list_item_string on row 0
        // of an empty list gives "New Destination".
        return ((TextView) (textId == 0 ? row : row.findViewById(textId))).getText().toString();
    }

    private static ListView destinations(LocationsActivity locations) {
        return locations.findViewById(R.id.listview_locations);
    }

    @Test
    public void launcherOpensTheDestinationListWithItsPlaceholder() {
        // The launcher intent is resolved from the manifest, so this checks that MainActivity is
        // the entry screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = open(MainActivity.class, launch);
        // Opening main asks for fine location; only the first requested permission is checked.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        main.findViewById(R.id.choose_destination).performClick();
        // choose_destination starts LocationsActivity for a result, which is why the for-result
        // queue is read.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LocationsActivity.class.getName(), intent.getComponent().getClassName());

        ListView list = destinations(open(LocationsActivity.class, intent));
        // With nothing saved, the list holds only the placeholder, and that row's delete button is
        // invisible.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("New Destination", rowText(list, 0, R.id.list_item_string));
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.delete_btn).getVisibility());
    }

    @Test
    public void launcherSeedsOnlyOnTheFirstRun() {
        // The launcher must leave an already saved list untouched; the string is compared whole
        // afterwards.
        preferences.edit().putString("locations", PLACES).commit();
        open(MainActivity.class);
        assertEquals(PLACES, preferences.getString("locations", null));
    }

    @Test
    public void searchedPlaceIsAddedKeptAfterARestartAndPickingItNavigates() throws Exception {
        // Port 0 lets the system pick a free port. The server answers from places.json, and the
        // next line points the geocoding URL property at it.
        HttpServer geocoding = GeocodingServer.start(0, Paths.get("stubs/mapboxservers/places.json"));
        System.setProperty("mapbox.geocoding.url", "http://localhost:" + geocoding.getAddress().getPort());
        // This saved position becomes the trip origin, checked at the end as origLat 37.7793 and
        // origLong -122.4193.
        preferences.edit().putString("currentLocation", "{\"lat\":\"37.7793\",\"long\":\"-122.4193\"}").commit();
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.choose_destination).performClick();
        Intent toLocations = shadowOf(main).getNextStartedActivityForResult().intent;
        LocationsActivity locations = open(LocationsActivity.class, toLocations);

        // The list ignores taps within a second of the last accepted one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Row 0 is the placeholder, and tapping it opens the place search for a result.
        tapRow(destinations(locations), 0);
        Intent toSearch = shadowOf(locations).getNextStartedActivityForResult().intent;
        MapboxActivity2 search = open(MapboxActivity2.class, toSearch);
        ((EditText) search.findViewById(R.id.searchText)).setText("ferry bu");
        search.findViewById(R.id.searchButton).performClick();
        ListView places = search.findViewById(R.id.listview_places);
        // The geocoding answer arrives on another thread, so the test polls up to 300 times at 10
        // ms, about three seconds, idling the main looper each pass to run what that thread
        // posted.
        for (int i = 0; i < 300 && places.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server is stopped before the assertions, so a failing one does not leave it running.
        geocoding.stop(0);
        assertEquals(1, places.getCount());
        shadowOf(places).performItemClick(0);
        // Results are not delivered between independently built activities, so the search screen's
        // result code and intent are forwarded by hand. The new place lands at index 1, after the
        // placeholder.
        shadowOf(locations).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("Ferry Building", rowText(destinations(locations), 1, R.id.list_item_string));

        // A second screen built from the same intent reads the list back from preferences, which
        // shows the added place was saved.
        LocationsActivity restarted = open(LocationsActivity.class, toLocations);
        assertEquals("Ferry Building", rowText(destinations(restarted), 1, R.id.list_item_string));
        // Tapping a saved place finishes the list screen with a result and stores its index as the
        // string "1".
        tapRow(destinations(restarted), 1);
        ShadowActivity picked = shadowOf(restarted);
        assertTrue(restarted.isFinishing());
        assertEquals("1", preferences.getString("locationIndex", null));
        // Forwarding that result makes main start NavigationActivity with the saved origin and the
        // picked place's 37.7955 and -122.3937. These are compared with a delta of 0, so they must
        // match exactly.
        shadowOf(main).receiveResult(toLocations, picked.getResultCode(), picked.getResultIntent());
        Intent navigation = shadowOf(main).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals(37.7793, navigation.getDoubleExtra("origLat", 0), 0);
        assertEquals(-122.4193, navigation.getDoubleExtra("origLong", 0), 0);
        assertEquals(37.7955, navigation.getDoubleExtra("destLat", 0), 0);
        assertEquals(-122.3937, navigation.getDoubleExtra("destLong", 0), 0);
    }

    @Test
    public void withoutACurrentLocationNavigationDoesNotStart() {
        // Permission is granted but no currentLocation is saved, so main gets a destination with
        // no origin.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.choose_destination).performClick();
        // A destination result carries latitude and longitude as strings.
        Intent pick = new Intent().putExtra("latitude", "51.6").putExtra("longitude", "-0.2");
        // The for-result intent also sits in the started-activity queue. Once it is consumed here,
        // the null below means main started nothing after the result.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, pick);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Instead of starting navigation, main shows the main_no_current_location toast.
        assertEquals(main.getString(R.string.main_no_current_location), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingSavedDestinationsKeepsTheRestAndPromptsWhenNoneIsLeft() {
        preferences.edit().putString("locations", PLACES).commit();
        ListView list = destinations(open(LocationsActivity.class));

        // Deleting row 1 (Harbour) leaves the placeholder and Station; with one real place left,
        // no dialog appears.
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete_btn).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Station", rowText(list, 1, R.id.list_item_string));
        assertNull(ShadowDialog.getLatestDialog());
        // A new screen reads the saved list back.
        assertEquals(2, destinations(open(LocationsActivity.class)).getAdapter().getCount());

        // Row 1 is now Station. Deleting it leaves only the placeholder, which brings up a dialog,
        // and Station is gone from the saved JSON.
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete_btn).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(preferences.getString("locations", "").contains("Station"));
    }

    @Test
    public void favoritesAdapterDeletesThroughTheDestinationScreen() {
        preferences.edit().putString("locations", PLACES).commit();
        LocationsActivity locations = open(LocationsActivity.class);
        ListView list = destinations(locations);
        // A second adapter over the activity's saved list, separate from the adapter the screen
        // shows.
        FavoritesAdapter favorites = new FavoritesAdapter(locations, R.layout.locations_list, LocationsActivity.getLocationsList(locations));

        // Deleting Station through this adapter's button shrinks the screen's own list from 3 rows
        // to 2 and rewrites the saved JSON, so the deletion reaches the destination screen.
        favorites.getView(2, null, list).findViewById(R.id.delete_btn).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(preferences.getString("locations", "").contains("Station"));
    }

    @Test
    public void travelModeButtonsSaveTheValuesNavigationReads() {
        open(MainActivity.class);
        LocationsActivity locations = open(LocationsActivity.class);
        // Buttons and the values they must save are index-aligned; for example, the cycle button
        // at index 2 saves "bike".
        int[] buttons = {R.id.auto_traffic, R.id.auto, R.id.cycle, R.id.walk};
        String[] values = {"auto_avoid", "auto", "bike", "walk"};
        for (int i = 0; i < buttons.length; i++) {
            locations.findViewById(buttons[i]).performClick();
            assertEquals(values[i], preferences.getString(app.getString(R.string.pref_directions_key), null));
        }
    }

    @Test
    public void everyFaqQuestionOpensItsAnswer() {
        MainActivity main = open(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_faq);
        FAQActivity faq = open(FAQActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = faq.findViewById(R.id.listview_faq);
        String[] names = app.getResources().getStringArray(R.array.faq_names);
        String[] titles = app.getResources().getStringArray(R.array.faq_names_short);
        // The three arrays are index-aligned: row i shows names[i], and tapping it passes
        // titles[i] and answers[i] as extras.
        String[] answers = app.getResources().getStringArray(R.array.faq_definitions);

        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // FAQ rows are plain TextViews, hence the textId of 0.
            assertEquals(names[i], rowText(list, i, 0));
            tapRow(list, i);
            Intent detail = shadowOf(faq).getNextStartedActivity();
            assertEquals(FAQDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(titles[i], detail.getStringExtra("faqname"));
            assertEquals(answers[i], detail.getStringExtra("faqdefinition"));
        }
    }

    @Test
    public void faqDetailShowsTheAnswerUnderItsTitleAndGoesUp() {
        Intent intent = new Intent(app, FAQDetailActivity.class).putExtra("faqname", "Ads").putExtra("faqdefinition", "Ads keep the app free.");
        FAQDetailActivity detail = open(FAQDetailActivity.class, intent);

        // The faqname extra becomes the screen title, and faqdefinition becomes the body text.
        assertEquals("Ads", detail.getTitle().toString());
        assertEquals("Ads keep the app free.", ((TextView) detail.findViewById(R.id.textFAQ)).getText().toString());
        // The action bar shows the up arrow, and clicking home finishes the screen.
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void privacyRowsOpenTheirLinks() {
        MainActivity main = open(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_privacy);
        ActivityPrivacyPolicy privacy = open(ActivityPrivacyPolicy.class, shadowOf(main).getNextStartedActivity());
        ListView list = privacy.findViewById(R.id.listview_privacy);
        // Row i must open the link string at links[i], with row 0 being Terms of Use.
        int[] links = {R.string.link_terms_of_use, R.string.link_privacy_policy};

        assertEquals("Terms of Use", rowText(list, 0, 0));
        for (int i = 0; i < links.length; i++) {
            tapRow(list, i);
            Intent view = shadowOf(privacy).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Each tap starts an ACTION_VIEW intent whose data is the parsed link.
            assertEquals(Uri.parse(app.getString(links[i])), view.getData());
        }
    }

    @Test
    public void settingsChangesAreSavedAndReadBackByTheScreens() {
        MainActivity main = open(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = open(SettingsActivity.class, shadowOf(main).getNextStartedActivity());
        // The settings screen is a list of Preference rows, reached through its ListView adapter.
        ListView list = settings.getListView();
        ListAdapter rows = list.getAdapter();

        int nightMode = position(rows, "nightmodeon");
        // After this click, a FAQ screen opened next reports night mode on and uses the
        // listviewColorNight background.
        list.performItemClick(rows.getView(nightMode, null, list), nightMode, nightMode);
        FAQActivity faq = open(FAQActivity.class);
        assertTrue(faq.getNightModeOn());
        assertEquals(app.getColor(R.color.listviewColorNight),
                ((ColorDrawable) faq.findViewById(R.id.listview_faq).getBackground()).getColor());

        int travelMode = position(rows, app.getString(R.string.pref_directions_key));
        // The travel-mode row opens a list dialog. Picking entry 2 saves "bike", which a new
        // LocationsActivity reports as its navigation type.
        list.performItemClick(rows.getView(travelMode, null, list), travelMode, travelMode);
        android.app.AlertDialog choices = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choices.getListView()).performItemClick(2);
        // The choice closes the dialog through a runnable posted on its window's view.
        choices.dismiss();
        // Runs the posted work so the choice is applied before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bike", open(LocationsActivity.class).getNavigationType());
    }

    /**
     * Finds the adapter index of the Preference with the given key. A missing key fails the test
     * with its name instead of returning an index.
     */
    private static int position(ListAdapter rows, String key) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (key.equals(((android.preference.Preference) rows.getItem(i)).getKey())) {
                return i;
            }
        }
        throw new AssertionError("no preference " + key);
    }
}
