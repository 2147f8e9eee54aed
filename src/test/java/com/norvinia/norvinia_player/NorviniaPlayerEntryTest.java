package com.norvinia.norvinia_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.norvinia.media.MusicService;
import com.norvinia.norvinia_player.home.HomeActivity;
import com.sydevo.backseatnavigator.ActivityPrivacyPolicy;
import com.sydevo.backseatnavigator.FAQActivity;
import com.sydevo.backseatnavigator.FAQDetailActivity;
import com.sydevo.backseatnavigator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.di.module.BackendHost;
import app.floating.player.FentaDexController;
import app.playback.DeviceSession;
import app.playback.PlaybackHost;
import norvinia.backend.BackendServer;

/**
 * The player SDK's entry from the navigator's FAQ, FAQ detail and privacy menus: the loading view
 * shows, init loads the experience from the backend replacement and the SDK's home screen opens;
 * with the replacement stopped the error listener's dialog shows and nothing opens. From that
 * screen a feed item plays through the SDK's component; with the experience in floating mode the
 * floating player shows while it plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp", shadows = {DeviceSession.class, DeviceSession.Session.class})
public class NorviniaPlayerEntryTest {

    private BackendServer server;
    /** One port for the class; each test rebuilds the SDK's component against it. */
    private static int port;
    /** The device's binding of the SDK's MusicService. */
    private PlaybackHost.MusicServiceBinding device;

    @Before
    public void start() throws Exception {
        // What the app's start does: the manifest's init provider hands over the context.
        Robolectric.setupContentProvider(NorviniaPlayerInitProvider.class);
        forgetInit();
        // The SDK's component (static) is built again against this test's backend and device.
        field(NorviniaPlayer.class, "dependencies").set(null, null);
        // The SDK's media session connection binds MusicService; the service is created (and injected by the SDK's
        // component) when the binding is first used, as the platform does.
        device = PlaybackHost.bindMusicService();
        if (port == 0) try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + port);
    }

    @After
    public void stop() {
        if (server != null) server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void eachMenuInitsThePlayerAndOpensTheHomeScreen() throws Exception {
        server = new BackendServer(new File("stubs/backend/data.json"), port).start();

        Intent home = openFromMenu(Robolectric.buildActivity(FAQActivity.class).setup().get());
        assertEquals("YOUR_NORVINIA_APPLICATION_KEY", NorviniaPlayer.getApplicationKey());
        // The home screen's feed, injected through the SDK's component, lists the backend's sections.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        View container = activity.findViewById(R.id.fragmentContainer);
        ArrayList<View> found = new ArrayList<>();
        await(() -> {
            container.findViewsWithText(found, "Top Stories", View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty() ? null : found;
        });
        // The mini player opens the full player, its activity and fragment injected through the component too.
        activity.findViewById(R.id.primaryPlayer).performClick();
        Intent full = await(() -> shadowOf(activity).getNextStartedActivity());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, full).setup().get();
        app.player.ui.FullPlayerFragment fragment = (app.player.ui.FullPlayerFragment) player.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(fragment.getViewModel());

        forgetInit();
        Intent detail = new Intent(Intent.ACTION_VIEW).putExtra("faqname", "Ads").putExtra("faqdefinition", "Ads keep the app free.");
        openFromMenu(Robolectric.buildActivity(FAQDetailActivity.class, detail).setup().get());

        forgetInit();
        openFromMenu(Robolectric.buildActivity(ActivityPrivacyPolicy.class).setup().get());
    }

    @Test
    public void aFeedItemOnTheHomeScreenPlaysThroughTheComponent() throws Exception {
        // The host's part, as the playback tests do it: the device's MP3 decoder and its media session service.
        PlaybackHost.addMp3Decoder();
        server = new BackendServer(new File("stubs/backend/data.json"), port).start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                openFromMenu(Robolectric.buildActivity(FAQActivity.class).setup().get())).setup().get();
        tapFeedItem(activity, "News");
        View mini = activity.findViewById(R.id.primaryPlayer);
        // The News playlist's bursts in order; the mini player names the one playing.
        List<String> titles = List.of("City council passes the budget", "New tram line opens");
        PlaybackHost.runUntil(30_000, () -> playsNamed(mini, titles));
        // The mini player opens the full player, which lists the playlist's bursts.
        mini.performClick();
        Intent full = await(() -> shadowOf(activity).getNextStartedActivity());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, full).setup().get();
        app.player.ui.FullPlayerFragment fragment = (app.player.ui.FullPlayerFragment) player.getSupportFragmentManager().getFragments().get(0);
        assertEquals(titles, await(() -> fragment.getViewModel().getBurstItems().getValue()).stream().map(it -> it.getTitle()).collect(java.util.stream.Collectors.toList()));
        DeviceSession.reset();
    }

    @Test
    public void aSecondPlaylistAndItsPromotedBurstPlayNamedInTheMiniPlayerWithTheServiceInTheForeground() throws Exception {
        PlaybackHost.addMp3Decoder();
        server = new BackendServer(new File("stubs/backend/data.json"), port).start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                openFromMenu(Robolectric.buildActivity(FAQActivity.class).setup().get())).setup().get();
        NorviniaPlayer.setAllowDisplayPlaybackNotification(true);
        View mini = activity.findViewById(R.id.primaryPlayer);
        // Sports plays, named in the mini player; then My Feed, after it.
        tapFeedItem(activity, "Sports");
        PlaybackHost.runUntil(30_000, () -> playsNamed(mini, List.of("Home team wins the derby")));
        // The mini player's next button moves through My Feed to its promoted burst (HLS, with its ad), the mini player
        // naming each burst as it plays.
        tapFeedItem(activity, "My Feed");
        List<String> feed = List.of("City council passes the budget", "New tram line opens", "Home team wins the derby",
                "A week of phone launches", "Snow expected tonight", "Ring road closed at exit 4");
        int[] reached = {-1};
        while (reached[0] < feed.size() - 1) {
            if (reached[0] >= 0) mini.findViewById(R.id.nextButton).performClick();
            PlaybackHost.runUntil(30_000, () ->
                    device.getService().getExoPlayer().getCurrentMediaItemIndex() > reached[0] && playsNamed(mini, feed));
            reached[0] = device.getService().getExoPlayer().getCurrentMediaItemIndex();
        }
        // With the notification allowed, the service is in the foreground while it plays.
        org.robolectric.shadows.ShadowService service = shadowOf(device.getService());
        assertEquals(45881, service.getLastForegroundNotificationId());
        assertFalse(service.isForegroundStopped());
        DeviceSession.reset();
    }

    /** Whether the service plays and the mini player names the burst playing, of the playlist's titles in order. */
    private boolean playsNamed(View mini, List<String> titles) {
        MusicService service = device.getService();
        if (service == null || !service.getExoPlayer().isPlaying()) return false;
        ArrayList<View> found = new ArrayList<>();
        mini.findViewsWithText(found, titles.get(service.getExoPlayer().getCurrentMediaItemIndex()), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void onTheHomeScreenASectionOpensAsAPlaylistScreenAndTheLongPressMenuActs() throws Exception {
        server = new BackendServer(new File("stubs/backend/data.json"), port).start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                openFromMenu(Robolectric.buildActivity(FAQActivity.class).setup().get())).setup().get();
        // "See all" pushes the section's playlist screen, listing its playlists; back returns to the feed.
        tapFeedItem(activity, "See all");
        app.di.viewmodel.PlaylistListFragment playlists = await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(it -> it instanceof app.di.viewmodel.PlaylistListFragment && it.isResumed()).findFirst()
                .map(it -> (app.di.viewmodel.PlaylistListFragment) it).orElse(null));
        ArrayList<View> sports = new ArrayList<>();
        await(() -> {
            playlists.requireView().findViewsWithText(sports, "Sports", View.FIND_VIEWS_WITH_TEXT);
            return sports.isEmpty() ? null : sports;
        });
        activity.onBackPressed();
        await(() -> playlists.isAdded() ? null : true);

        // A long press on a feed item opens its menu (the home screen's feed adds nothing to my playlists); Share
        // hands the playlist's link to the device's chooser.
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.fragmentContainer).findViewsWithText(found, "News", View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!item.isLongClickable()) item = (View) item.getParent();
        item.performLongClick();
        android.widget.ListView menu = await(() -> {
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup == null ? null : findList(popup.getContentView());
        });
        assertEquals(List.of("Play", "Share"), List.of(menu.getAdapter().getItem(0).toString(), menu.getAdapter().getItem(1).toString()));
        menu.performItemClick(menu.getChildAt(1), 1, menu.getAdapter().getItemId(1));
        Intent chooser = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("http://127.0.0.1:" + port + "/share/playlist/1?utm_source=AndroidSDK&ref=AndroidSDK",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void inFloatingModeTheFloatingPlayerShowsOverTheScreenWhileABurstPlaysAndActsOnThePlayer() throws Exception {
        PlaybackHost.addMp3Decoder();
        // The backend's data with the experience that the navigator asks for in floating mode.
        File data = File.createTempFile("floating", ".json");
        Files.writeString(data.toPath(), Files.readString(Paths.get("stubs/backend/data.json")).replaceFirst("\"mode\": \"mini\"", "\"mode\": \"floating\""));
        server = new BackendServer(data, port).start();
        ActivityController<FAQActivity> faq = Robolectric.buildActivity(FAQActivity.class).setup();
        Intent home = openFromMenu(faq.get());
        faq.pause();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        tapFeedItem(activity, "News");
        // The SDK's component started the floating player for the experience; it is over the home screen.
        Object dependencies = field(NorviniaPlayer.class, "dependencies").get(null);
        FentaDexController controller = (FentaDexController) dependencies.getClass().getMethod("getFentaDexManager").invoke(dependencies);
        // It shows the show playing, with its pause button.
        PlaybackHost.runUntil(30_000, () -> controller.getFloatingWindow() != null && device.getService() != null
                && device.getService().getExoPlayer().isPlaying()
                && ((TextView) controller.getFloatingWindow().getView().findViewById(R.id.showNameTextView)).getText().toString().contains("Morning Desk")
                && shadowOf(((android.widget.ImageView) controller.getFloatingWindow().getView().findViewById(R.id.playPauseButton)).getDrawable())
                        .getCreatedFromResId() == R.drawable.ic_pause_white);
        View view = controller.getFloatingWindow().getView();
        assertEquals(activity, controller.getFloatingWindow().getActivity());
        assertTrue(view.isAttachedToWindow());
        // Its play/pause button, tapped, pauses the SDK's player.
        int[] at = new int[2];
        view.findViewById(R.id.playPauseButton).getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, at[0] + 1f, at[1] + 1f, 0));
        }
        PlaybackHost.runUntil(10_000, () -> !device.getService().getExoPlayer().isPlaying());
        DeviceSession.reset();
    }

    @Test
    public void withTheBackendStoppedTheErrorDialogShows() throws Exception {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();

        shadowOf(faq).clickMenuItem(R.id.action_norvinia);
        assertEquals(View.VISIBLE, faq.findViewById(R.id.mainSpinner1).getVisibility());
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("An error has occurred"));
        assertEquals(View.INVISIBLE, faq.findViewById(R.id.mainSpinner1).getVisibility());
        assertNull(shadowOf(faq).getNextStartedActivity());
        assertNull(NorviniaPlayer.getApplicationKey());
    }

    /** Taps the feed's item with the given text on the SDK's home screen, once the feed shows it. */
    private static void tapFeedItem(HomeActivity activity, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        await(() -> {
            activity.findViewById(R.id.fragmentContainer).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty() ? null : found;
        });
        View item = found.get(0);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
    }

    /** Chooses the player in the screen's menu; the loading view shows until the home screen opens. */
    private static Intent openFromMenu(Activity screen) throws Exception {
        shadowOf(screen).clickMenuItem(R.id.action_norvinia);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mainSpinner1).getVisibility());
        Intent home = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.mainSpinner1).getVisibility());
        return home;
    }

    /** The SDK keeps its key once loaded; clearing it makes the next menu choice run init again. */
    private static void forgetInit() throws Exception {
        for (String name : new String[] {"applicationKey", "experienceId", "experience"}) field(NorviniaPlayer.class, name).set(null, null);
    }

    private static java.lang.reflect.Field field(Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper until the value shows (init loads on a background dispatcher). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
