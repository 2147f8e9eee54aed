/*
 * Robolectric tests of the floating player shown over a host activity. Player settings come from a
 * local backend server through the real repository and use case, the controller starts with them,
 * and setting the mocked media status to a playing burst makes the window appear. The player is a
 * proxy that records each method name into calls and serves status from a flow the test writes, so
 * taps and drags can be checked against both view state and player calls. startOverHostScreen must
 * run first, because it assigns the controller that the view model provider and the view getter
 * read.
 */
package app.floating.player

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModel
import app.burst.bin.GetExperienceUseCase
import app.di.context.Vibrator2
import app.di.core.RetrofitRunner
import app.di.core.bin.ExperienceRepositoryImpl
import app.di.core.bin.html.Helper
import app.di.core.bin.html.HtmlBuilder
import app.di.core.bin.html.PlayerExperienceMapper
import app.di.module.BackendHost
import app.di.module.ConfiguredOkHttpClientFactory
import app.di.module.NorviniaApiFactory
import app.di.module.PrettyGsonFactory
import app.di.modules.ViewModelFactory
import app.feature.ActivityTracker
import app.feature.ColorParser
import app.feature.PlaybackController
import app.feature.PlaybackController.PlaybackStatus
import app.feature.ResourceProvider
import app.feature.UrlOpener
import app.fentadex.view.FentaDexView
import app.model.*
import app.util.EventTracker
import com.jakewharton.threetenabp.AndroidThreeTen
import com.sydevo.backseatnavigator.ActivityPrivacyPolicy
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import norvinia.backend.BackendServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * The floating player (FentaDex) over a host screen, for the backend replacement's experience in floating mode; the
 * player behind it is the PlaybackController interface, answered here by a recording proxy.
 */
@RunWith(RobolectricTestRunner::class)
class FloatingPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Starting in a field initializer means the server, the backend host property and ThreeTen's
     * time zone data are ready before any test body runs; stop() undoes the server and the
     * property.
     */
    private val server = BackendServer(File("stubs/backend/data.json")).start().also {
        System.setProperty(BackendHost.PROPERTY, it.url)
        AndroidThreeTen.init(app)
    }
    /**
     * Unconfined dispatchers run coroutines on the calling thread, so flow updates reach the view
     * model during the test's own calls.
     */
    private val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val calls = mutableListOf<String>()
    private val status = MutableStateFlow<PlaybackStatus>(PlaybackStatus.Idle())
    /**
     * Every call is recorded by name, including flow reads. mediaStatusFlow returns the shared
     * status flow the test drives, playback reports isPlaying, there is no queue, and the position
     * is 0; every other method returns null.
     */
    private val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackController::class.java)) { _, m, _ ->
        calls += m.name
        when (m.name) {
            "mediaStatusFlow" -> status
            "playbackStateFlow" -> MutableStateFlow(PlaybackController.PlaybackState(isPlaying = true))
            "adStateFlow" -> MutableStateFlow(PlaybackController.AdState())
            "queueFlow" -> MutableStateFlow(null)
            "position" -> 0L
            else -> null
        }
    } as PlaybackController
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, _, _ -> null } as EventTracker
    private val activities = ActivityTracker(app)
    private lateinit var controller: FentaDexController
    /**
     * The provider reads controller only when the view model is created, which happens after
     * startOverHostScreen has assigned it.
     */
    private val factory = ViewModelFactory(emptyMap(), mapOf(FentaDexViewModel::class.java to Provider<ViewModel> {
        FentaDexViewModel(dispatchers, player, ResourceProvider(app), Vibrator2(app), controller, UrlOpener(app), tracker)
    }))

    /**
     * Re-read on each use and fails once the window is gone, which is why the closing test keeps
     * its own reference.
     */
    private val view: FentaDexView get() = controller.floatingWindow!!.view as FentaDexView

    /**
     * Uses the app's real network and mapping stack against the local server to fetch the
     * "exp-floating" experience; a non-success outcome fails the cast.
     */
    private fun floatingExperience(): PlayerSettings = runBlocking {
        val config = AppConfiguration("AndroidSDK", "token", "test.AlbumArtContentProvider", AppBuildConfig("0.2.21", "test", "15"), CarMode.Auto) { null }
        val client = ConfiguredOkHttpClientFactory({ emptyList() }, { config }).get()
        val repository = ExperienceRepositoryImpl(NorviniaApiFactory({ client }, { PrettyGsonFactory().get() }).get(), RetrofitRunner(), config,
            HtmlBuilder(), PlayerExperienceMapper(ColorParser(), Helper()))
        (GetExperienceUseCase(dispatchers, repository)(GetExperienceUseCase.Params("AndroidSDK", "exp-floating")) as Outcome.Success).data.playerSettings
    }

    /** The host's screen is up, the experience is in floating mode and a burst plays: the floating player is shown. */
    private fun startOverHostScreen() {
        val settings = floatingExperience()
        assertTrue(settings.mode is PlayerMode.FloatingMode)
        // Order matters: the controller must exist before the factory's provider runs, and the
        // host activity is set up before start receives the settings.
        controller = FentaDexController(dispatchers, activities, factory)
        Robolectric.buildActivity(ActivityPrivacyPolicy::class.java).setup()
        controller.start(flowOf(settings))
        // Media status for a 60 s burst; the window only appears after idle() runs the posted
        // main-looper work.
        status.value = PlaybackStatus.Media(burst(), ProgressiveSource("http://127.0.0.1/a.mp3"), 0, 60_000)
        idle()
    }

    private fun burst() = Burst("b1", "Headline", ZonedDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC), 60.0, false, 60_000, "Radio",
        null, 1, "Morning", null, "http://127.0.0.1/a.mp3", emptyList(), BurstSource("Radio", null, "Morning", 0, null), "", BackgroundStyle.First,
        emptyList(), null, null, null, null, null)

    /**
     * Advances the paused main looper by 100 ms and runs whatever is due, which includes
     * animations and posted layout work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Events go straight to the floating view, with the given downTime and the current time as
     * event time, so a DOWN and its later events form one gesture.
     */
    private fun touch(action: Int, x: Float, y: Float, downTime: Long) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0))
        idle()
    }

    /**
     * Presses one pixel inside the target's top-left corner, using its position in the window,
     * with DOWN and UP sharing one downTime.
     */
    private fun tap(target: View) {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, at[0] + 1f, at[1] + 1f, down)
        touch(MotionEvent.ACTION_UP, at[0] + 1f, at[1] + 1f, down)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(BackendHost.PROPERTY)
    }

    @Test
    fun appearsOverTheHostScreenWhenSomethingPlays() {
        startOverHostScreen()
        assertTrue(view.isAttachedToWindow)
        assertEquals("Morning, Headline", view.binding.showNameTextView.text.toString())
        assertEquals(View.VISIBLE, view.binding.playPauseButton.visibility)
    }

    @Test
    fun draggingMovesItAndDraggingPastTheRightEdgeDocksItThere() {
        startOverHostScreen()
        val window = controller.floatingWindow!!
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 100f, 100f, down)
        touch(MotionEvent.ACTION_MOVE, 60f, 80f, down)
        // Moving the finger 40 px left and 20 px up from the press leaves the window at x 40, y
        // 20.
        assertEquals(40, window.layoutParams.x)
        assertEquals(20, window.layoutParams.y)
        // A release 60 px right of the press point docks the player on the right: it becomes
        // StickyRight with x 0 and horizontal dragging off.
        touch(MotionEvent.ACTION_MOVE, 160f, 80f, down)
        touch(MotionEvent.ACTION_UP, 160f, 80f, down)
        assertEquals(FentaDexView.PlayerState.StickyRight, view.configuration!!.state)
        assertEquals(0, window.layoutParams.x)
        assertFalse(window.horizontalDragEnabled)
        assertEquals(View.VISIBLE, view.binding.speakerRightImageView.visibility)
        assertEquals(View.GONE, view.binding.playPauseButton.visibility)
    }

    @Test
    fun aTapExpandsAndCollapsesItAndItsControlsReachThePlayer() {
        startOverHostScreen()
        // The first tap expands the player, which shows next and previous; the second tap
        // collapses it and hides them again.
        tap(view.binding.actionButton)
        assertTrue(view.configuration!!.isExpanded)
        assertEquals(View.VISIBLE, view.binding.nextButton.visibility)
        view.binding.nextButton.performClick()
        view.binding.previousButton.performClick()
        tap(view.binding.playPauseButton)
        // Filtering keeps only the three transport calls, in the order they were made; flow reads
        // are recorded too and are dropped here.
        assertEquals(listOf("skipToNext", "skipToPrevious", "playPause"), calls.filter { it in setOf("skipToNext", "skipToPrevious", "playPause") })
        tap(view.binding.actionButton)
        assertFalse(view.configuration!!.isExpanded)
        assertEquals(View.GONE, view.binding.nextButton.visibility)
    }

    @Test
    fun aLongPressVibratesAndClosingDismissesItAndStopsPlayback() {
        startOverHostScreen()
        val at = IntArray(2).also { view.binding.actionButton.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, at[0] + 1f, at[1] + 1f, down)
        // Holding DOWN for one second of looper time turns the touch into a long press, which
        // vibrates for 50 ms and switches the action button to Close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch(MotionEvent.ACTION_UP, at[0] + 1f, at[1] + 1f, down)
        assertEquals(50L, shadowOf(app.getSystemService(android.os.Vibrator::class.java)).milliseconds)
        assertEquals(FentaDexView.ActionButton.Close, view.configuration!!.actionButton)
        // Kept because closing clears floatingWindow, after which the view getter would fail.
        val shown = view
        tap(shown.binding.actionButton)
        // Closing releases the player and removes the window, leaving the view detached.
        assertTrue("release" in calls)
        assertNull(controller.floatingWindow)
        assertFalse(shown.isAttachedToWindow)
    }
}
