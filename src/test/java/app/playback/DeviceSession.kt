package app.playback

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.support.v4.media.session.MediaSessionCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaController

/**
 * The host's part for media sessions: Robolectric's framework MediaController keeps no link to its session, so this
 * shadow (with [relay]) hands each controller what the session holds and tells its callbacks when that changes, as
 * the device's session service does; [callback] reaches a session's callback as the device does for a controller's
 * transport controls.
 */
@Implements(MediaController::class)
class DeviceSession : ShadowMediaController() {
    @Implementation
    override fun __constructor__(context: android.content.Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        // A new controller starts from what the session holds.
        setMetadata(sessionMetadata)
        sessionState?.let { setPlaybackState(it) }
        controllers += this
    }

    @Implementation
    protected fun getQueue(): List<MediaSession.QueueItem>? = sessionQueue

    companion object {
        private val controllers = java.util.concurrent.CopyOnWriteArrayList<DeviceSession>()
        private var sent: Triple<Any?, Any?, Any?>? = null
        private var sessionMetadata: MediaMetadata? = null
        private var sessionState: PlaybackState? = null
        private var sessionQueue: List<MediaSession.QueueItem>? = null

        private fun impl(session: MediaSessionCompat): Any =
            MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)

        fun callback(session: MediaSessionCompat): MediaSessionCompat.Callback =
            impl(session).let { it.javaClass.getSuperclass("mCallback").getDeclaredField("mCallback").apply { isAccessible = true }.get(it) }
                as MediaSessionCompat.Callback

        private fun Class<*>.getSuperclass(name: String): Class<*> {
            var type: Class<*> = this
            while (type.declaredFields.none { it.name == name }) type = type.superclass
            return type
        }

        /** Passes the session's metadata, playback state and queue on to every controller, once per change. */
        fun relay(session: MediaSessionCompat) {
            val impl = impl(session)
            val type = impl.javaClass.getSuperclass("mMetadata")
            fun get(name: String) = type.getDeclaredField(name).apply { isAccessible = true }.get(impl)
            val now = Triple(get("mMetadata"), get("mPlaybackState"), get("mQueue"))
            if (now == sent) return
            sent = now
            val metadata = (now.first as? android.support.v4.media.MediaMetadataCompat)?.mediaMetadata as MediaMetadata?
            val state = (now.second as? android.support.v4.media.session.PlaybackStateCompat)?.playbackState as PlaybackState?
            sessionMetadata = metadata
            sessionState = state
            @Suppress("UNCHECKED_CAST")
            val queue = (now.third as List<MediaSessionCompat.QueueItem>?)?.map { it.queueItem as MediaSession.QueueItem }
            sessionQueue = queue
            controllers.forEach { controller ->
                controller.setMetadata(sessionMetadata)
                state?.let { controller.setPlaybackState(it) }
                // In the order the session publishes them: queue, state, then the metadata read from both.
                controller.callbacks.forEach { it.onQueueChanged(queue); state?.let(it::onPlaybackStateChanged); it.onMetadataChanged(metadata) }
            }
        }

        /** [relay] for a service's session (what the entry test's host relays). */
        @JvmStatic fun relay(service: com.norvinia.media.MusicService) = relay(service.mediaSession)

        @JvmStatic fun reset() = controllers.clear().also { sent = null; sessionMetadata = null; sessionState = null; sessionQueue = null }
    }
}
