package app.playback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import app.di.module.BackendHost
import app.player.media.BurstCacheCleaner
import app.player.media.CacheFactory
import app.player.media.DatabaseProviderFactory
import app.player.media.DownloadManagerFactory
import app.player.media.DownloadQueue
import app.player.media.DownloadTracker
import app.player.media.MediaSourceFactoryProvider
import app.util.EventTracker
import androidx.media.MediaBrowserServiceCompat
import com.norvinia.media.MusicService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.Clock
import com.jakewharton.threetenabp.AndroidThreeTen
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import norvinia.backend.BackendServer
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The host's part for playback tests: the backend replacement on a free port, and the device's MP3 decoder, which
 * Robolectric's MediaCodec shadow stands in for (each MP3 frame in, 1152 silent 16-bit mono samples out).
 */
class PlaybackHost {
    val server = BackendServer(File("stubs/backend/data.json")).start()
    val context: Context = RuntimeEnvironment.getApplication()
    /** The SDK's event tracker, recording each call by name and arguments. */
    val trackedCalls = java.util.concurrent.CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    /** The SDK's own tracker that each call is handed on to (the SDK's event publisher, once the graph is built). */
    var forward: EventTracker? = null
    val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, method, args ->
        trackedCalls += method.name to args.orEmpty().toList(); forward?.let { method.invoke(it, *args.orEmpty()) }; null
    } as EventTracker
    val client = OkHttpClient()
    val dispatchers = app.model.AppDispatchers(kotlinx.coroutines.Dispatchers.IO, kotlinx.coroutines.Dispatchers.Default, kotlinx.coroutines.Dispatchers.Main)
    val database = DatabaseProviderFactory { context }.get()
    val cache = CacheFactory({ context }, { database }).get()
    val downloadManager = DownloadManagerFactory({ context }, { database }, { cache }, { client }).get()
    val downloadTracker = DownloadTracker(downloadManager)
    val downloadQueue = DownloadQueue(context, tracker, downloadTracker, BurstCacheCleaner(cache))

    init {
        System.setProperty(BackendHost.PROPERTY, server.url)
        AndroidThreeTen.init(context)
        addMp3Decoder()
    }

    fun player(resolver: AdvertisementUriResolver, analytics: DefaultAnalyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)): ExoPlayer =
        ExoPlayerFactory.provideExoPlayer(context, analytics, MediaSourceFactoryProvider({ context }, { cache }, { resolver }, { client }).get())

    fun stop() = server.stop()

    /**
     * The device's side of binding the SDK's MusicService for its media session connection: the service is created
     * (and injected by the SDK's component) when the binding is first used, as the platform does.
     */
    class MusicServiceBinding : Binder() {
        var service: MusicService? = null
            private set
        private var binder: IBinder? = null

        override fun queryLocalInterface(descriptor: String): IInterface? {
            val binder = binder ?: Robolectric.buildService(MusicService::class.java).get().let { created ->
                created.onCreate()
                service = created
                created.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))!!.also { binder = it }
            }
            return binder.queryLocalInterface(descriptor)
        }
    }

    companion object {
        /** Registers [MusicServiceBinding] as the device's answer to binding MusicService. */
        @JvmStatic fun bindMusicService(): MusicServiceBinding = MusicServiceBinding().also {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), it)
        }

        /** The device's MP3 decoder, registered with Robolectric's codec shadows. */
        @JvmStatic fun addMp3Decoder() {
            ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(417, 2304) { input, output ->
                input.position(input.limit())
                output.put(ByteArray(2304))
            })
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("robolectric.mp3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createAudioFormat("audio/mpeg", 44100, 1))
                    .setProfileLevels(arrayOf<MediaCodecInfo.CodecProfileLevel>()).build())
                .build())
        }

        /**
         * Lets the player's threads and the main looper run until [done] holds, advancing the device clock (Robolectric's)
         * with real time.
         */
        @JvmStatic fun runUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            var last = System.nanoTime()
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(2)
                val now = System.nanoTime()
                // The device clock runs at twice real time: play time (counted on it) then stays ahead of the audio
                // position, which Robolectric's audio output lets run ahead of its clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(2 * (now - last)))
                last = now
            }
        }
    }
}
