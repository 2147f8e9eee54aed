/*
 * Robolectric tests of MusicService as a car's media browser and the SDK's player see it.
 * PlaybackHost provides the local backend, the media stack and an MP3 decoder, SdkGraph injects
 * the service, and the DeviceSession shadows link the framework session to its controllers.
 * start() registers a forwarding binder, creates the service and captures its real binder; stop()
 * clears the injector, the shadow state and the server. Each test waits with
 * PlaybackHost.runUntil, which advances the clocks until a condition holds or fails with "timed
 * out" after its timeout.
 */
package app.playback

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import app.burst.bin.PlaylistUseCase
import app.feature.PlaybackController
import app.model.ListenedBurst
import app.model.Outcome
import app.model.PlaybackAction
import app.model.Playlist
import app.model.UiEvent
import com.norvinia.media.MusicService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.norvinia.media.download.MusicDownloadService
import dagger.android.AndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import player.core.common.injection.ServiceInjection

/** MusicService as a car's media browser reaches it, with the SDK's objects injected as its component does. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSession::class, DeviceSession.Session::class])
class MusicServiceTest {
    /**
     * Created per test, so each test gets a fresh server and media stack.
     */
    private val host = PlaybackHost()
    private val sdk = SdkGraph(host)
    private val component = ComponentName(host.context, MusicService::class.java)
    private lateinit var service: MusicService

    @Before
    fun start() {
        // Binding reaches the service's binder once it is created (the SDK's connection binds while it is injected).
        lateinit var binder: IBinder
        // bindService calls for the service's component receive this Binder; each lookup goes to
        // binder, read at call time, so only lookups after it is assigned work.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(component, object : Binder() {
            override fun queryLocalInterface(descriptor: String) = binder.queryLocalInterface(descriptor)
        })
        // Set before the service is created so its injection reaches this test's graph; cleared in
        // stop().
        ServiceInjection.injector = AndroidInjector { sdk.inject(it as MusicService) }
        // onCreate as ServiceController.create runs it, without idling the main looper before the binder is known.
        service = Robolectric.buildService(MusicService::class.java).get().apply { onCreate() }
        // The browser-service binder; the forwarding Binder above hands lookups to it.
        binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))!!
    }

    @After
    fun stop() {
        ServiceInjection.injector = null
        // DeviceSession keeps sessions and controllers in static collections, which would
        // otherwise carry over into the next test.
        DeviceSession.reset()
        host.stop()
    }

    @Test
    fun aCarListsTheRootAndASectionAndPlaysASearch() {
        val car = connect()
        val root = children(car, car.root)
        assertEquals(listOf("News", "Sports", "My Feed"), root.map { it.description.title.toString() })
        // The first root entry, "News", opened as its own subscription.
        val news = children(car, root.first().mediaId!!)
        assertEquals(listOf("City council passes the budget", "New tram line opens"), news.map { it.description.title.toString() })

        // Reaches the compat session's callback by reflection, as a controller's transport
        // controls would.
        DeviceSession.callback(service.mediaSession).onPlayFromSearch("city", null)
        // Waits until the player is playing and more than one second in.
        PlaybackHost.runUntil { sdk.player.isPlaying && sdk.player.currentPosition > 1000 }

        assertEquals("b-news-1", sdk.player.currentMediaItem!!.mediaId)
        // The queue's downloads: the previous ones removed, then the first item of the new queue added.
        val downloads = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .filter { it.component!!.className == MusicDownloadService::class.java.name }.toList()
        // Started services are drained in order until none remain, so only the removal of old
        // downloads and the one addition for the new queue are expected.
        assertEquals(listOf(DownloadService.ACTION_REMOVE_ALL_DOWNLOADS, DownloadService.ACTION_ADD_DOWNLOAD), downloads.map { it.action })
        assertEquals("b-news-1", downloads.last().getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!.id)
        val notifications = host.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The playback notification, posted in the foreground, shows the playing burst.
        PlaybackHost.runUntil { shadowOf(notifications).getNotification(45881)?.let { shadowOf(it).contentTitle } == "City council passes the budget" }
        // The same id that carries the burst's title above is the one the service runs in the
        // foreground with.
        assertEquals(45881, shadowOf(service).lastForegroundNotificationId)
    }

    @Test
    fun thePlayerPlaysAPlaylistAndMovesThroughIt() {
        val player = sdk.burstPlayer
        player.loadBursts(playlist("News").bursts, null, true)
        // Waits for the first burst to be current, more than a second in and reported as playing;
        // the queue holds both News bursts in order.
        PlaybackHost.runUntil { playing() == "b-news-1" && player.position() > 1000 && player.playbackStateFlow().value.isPlaying }
        assertEquals(listOf("b-news-1", "b-news-2"), player.queueFlow().value!!.bursts.map { it.id })

        player.skipToNext()
        // Waits for the second burst to have played for half a second before skipping back.
        PlaybackHost.runUntil { playing() == "b-news-2" && player.position() > 500 }
        player.skipToPrevious()
        PlaybackHost.runUntil { playing() == "b-news-1" }
        player.selectIndex(1)
        PlaybackHost.runUntil { playing() == "b-news-2" }
        // Seeks to 6 s in the current burst; the position must reach it while the same burst stays
        // current.
        player.seek(6000)
        PlaybackHost.runUntil { player.position() >= 6000 }
        assertEquals("b-news-2", playing())
    }

    @Test
    fun aListenedBurstAndPlayerEventsAreRecordedAfterTheirTimes() {
        // An account's playlist of two bursts of 14 and 15 s.
        val account = setOf("b-tech-1", "b-sport-1")
        sdk.burstPlayer.loadBursts(load(Playlist.PlaylistRequest.Account("acc-1")).bursts, null, true)
        PlaybackHost.runUntil { sdk.player.currentPosition > 1000 }
        // At just over one second of play no TwoSecPlaying call has been tracked yet; the next
        // wait shows it arrives later.
        assertTrue(host.trackedCalls.none { it.second.firstOrNull() == PlaybackAction.TwoSecPlaying })
        PlaybackHost.runUntil { host.trackedCalls.any { it.second.firstOrNull() == PlaybackAction.TwoSecPlaying } }
        // Nothing is recorded as listened at that point.
        assertEquals(emptyList<ListenedBurst>(), runBlocking { sdk.listened.observeTracks().first() })

        // 40 s instead of the default 30 s, since the listened record comes only after longer
        // play.
        PlaybackHost.runUntil(40_000) { runBlocking { sdk.listened.observeTracks().first() }.isNotEmpty() }
        assertTrue(runBlocking { sdk.listened.observeTracks().first() }.single().id in account)
        PlaybackHost.runUntil { host.trackedCalls.any { it.second.firstOrNull() == PlaybackAction.Playing } }
        // trackedCalls pairs a method name with its arguments; the second argument of the Playing
        // call carries the burst.
        val payload = host.trackedCalls.first { it.second.firstOrNull() == PlaybackAction.Playing }.second[1] as UiEvent.BurstEvent.BurstPayload
        assertTrue(payload.burst.id in account)
        // The SDK's publisher hands it on to the backend's event endpoint.
        PlaybackHost.runUntil { host.server.events.any { it.first["name"] == "Playing" } }
        // Each server event pairs its query parameters with its JSON body.
        val (query, event) = host.server.events.first { it.first["name"] == "Playing" }
        assertEquals("event", query["logLevel"])
        assertEquals(payload.burst.id, event["burstId"].asString)
    }

    /**
     * A URL request for a category at the local server's topstories endpoint.
     */
    private fun playlist(category: String) =
        load(Playlist.PlaylistRequest.Url(category, "${host.server.url}/v2/topstories/category?category=$category"))

    /**
     * Runs the playlist use case with a fixed session id; a non-success outcome fails the cast.
     */
    private fun load(request: Playlist.PlaylistRequest) =
        runBlocking { (sdk.playlistUseCase.run(PlaylistUseCase.Params(request, "session-1")) as Outcome.Success).data }

    /**
     * The current burst's id, or null while the status is not Media.
     */
    private fun playing() = (sdk.burstPlayer.mediaStatusFlow().value as? PlaybackController.PlaybackStatus.Media)?.burst?.id

    private fun connect(): MediaBrowserCompat {
        var connected = false
        val browser = MediaBrowserCompat(host.context, component, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() { connected = true }
        }, null)
        browser.connect()
        // The connection callback runs on the main looper, which runUntil idles.
        PlaybackHost.runUntil { connected }
        return browser
    }

    /**
     * Subscribes and returns the first children delivered; the subscription is left in place.
     */
    private fun children(browser: MediaBrowserCompat, parentId: String): List<MediaBrowserCompat.MediaItem> {
        var items: List<MediaBrowserCompat.MediaItem>? = null
        browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) { items = children }
        })
        PlaybackHost.runUntil { items != null }
        return items!!
    }
}
