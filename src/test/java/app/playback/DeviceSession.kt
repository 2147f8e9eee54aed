package app.playback

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * The host's part for media sessions, as the device's session service does it: Robolectric's framework MediaSession and
 * MediaController keep no link to each other, so [Session] holds what each session sets and posts each change to its
 * controllers' callbacks, and a controller's reads answer what its session holds at the time of the call; [callback]
 * reaches a session's callback as the device does for a controller's transport controls.
 */
@Implements(MediaController::class)
class DeviceSession : ShadowMediaController() {
    private lateinit var token: MediaSession.Token

    @Implementation
    override fun __constructor__(context: android.content.Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        this.token = token
        controllers += this
    }

    @Implementation
    protected fun getQueue(): List<MediaSession.QueueItem>? = held[token]?.queue

    @Implementation
    override fun getMetadata(): MediaMetadata? = held[token]?.metadata

    @Implementation
    override fun getPlaybackState(): PlaybackState? = held[token]?.state

    /** What a session last set. */
    private class Held(var metadata: MediaMetadata? = null, var state: PlaybackState? = null, var queue: List<MediaSession.QueueItem>? = null)

    /** The session's side: each change is held and posted to the callbacks of its controllers, in order. */
    @Implements(MediaSession::class)
    class Session : ShadowMediaSession() {
        @RealObject
        private lateinit var session: MediaSession

        @Implementation
        protected fun setMetadata(metadata: MediaMetadata?) = publish({ it.metadata = metadata }) { it.onMetadataChanged(metadata) }

        @Implementation
        protected fun setPlaybackState(state: PlaybackState?) = publish({ it.state = state }) { callback -> state?.let(callback::onPlaybackStateChanged) }

        @Implementation
        protected fun setQueue(queue: List<MediaSession.QueueItem>?) = publish({ it.queue = queue }) { it.onQueueChanged(queue) }

        private fun publish(hold: (Held) -> Unit, tell: (MediaController.Callback) -> Unit) {
            val token = session.sessionToken
            hold(held.getOrPut(token) { Held() })
            val main = Handler(Looper.getMainLooper())
            controllers.filter { it.token == token }.forEach { controller -> controller.callbacks.forEach { main.post { tell(it) } } }
        }
    }

    companion object {
        private val controllers = java.util.concurrent.CopyOnWriteArrayList<DeviceSession>()
        private val held = java.util.concurrent.ConcurrentHashMap<MediaSession.Token, Held>()

        fun callback(session: MediaSessionCompat): MediaSessionCompat.Callback =
            MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session).let {
                it.javaClass.getSuperclass("mCallback").getDeclaredField("mCallback").apply { isAccessible = true }.get(it)
            } as MediaSessionCompat.Callback

        private fun Class<*>.getSuperclass(name: String): Class<*> {
            var type: Class<*> = this
            while (type.declaredFields.none { it.name == name }) type = type.superclass
            return type
        }

        @JvmStatic fun reset() = controllers.clear().also { held.clear() }
    }
}
