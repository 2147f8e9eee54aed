/*
 * Pushes a playback-state change: when not playing it leaves the foreground and removes the
 * notification, then replays the controller's current state through the callback.
 */
package app.playback

import com.norvinia.media.MusicService

class PlaybackStateNotifier(
    private val service: MusicService,
    private val playing: Boolean
) {
    fun update() {
        if (!playing) {
            service.stopForeground(true)
        }
        with(service) {
            mediaControllerCallback.onPlaybackStateChanged(
                mediaController.playbackState
            )
        }
    }
}
