/*
 * Prepares the service's ExoPlayer again when the connection comes back, so an idle player can
 * start loading.
 */
package app.playback

import com.norvinia.media.MusicService
import com.google.android.exoplayer2.Player
import music.analytics.events.ConnectionState

class PlaybackResumeHandler(private val service: MusicService) {
    suspend fun onStateChanged(
        previousValue: ConnectionState,
        currentValue: ConnectionState
    ): ConnectionState {
        // Only a Disconnected to Connected change counts, and prepare runs only if the player is
        // idle. currentValue is returned unchanged in every case.
        if (
            previousValue == ConnectionState.Disconnected &&
            currentValue == ConnectionState.Connected
        ) {
            val state = service.exoPlayer.playbackState
            if (state == Player.STATE_IDLE) service.exoPlayer.prepare()
        }

        return currentValue
    }
}
