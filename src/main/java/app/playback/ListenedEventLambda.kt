/*
 * Sends one advertisement-listened message through the session's message setter, carrying the idle
 * state, the tracker's playlist position and the track id.
 */
package app.playback

import app.feature.PlaybackController
import music.analytics.events.ExoPlayerMessage

class ListenedEventLambda(
    private val session: PlaybackStateViewModel,
    private val tracker: PlaybackController.PlaybackStatus.Media,
    private val trackId: Long
) {
    /**
     * Reads the position when invoked, not at construction.
     */
    suspend operator fun invoke() {
        session.messageSetter.send(
            ExoPlayerMessage(
                PlaybackStateViewModel.Idle,
                tracker.positionInPlaylist,
                trackId,
                false,
                type = ExoPlayerMessage.MessageType.AdvertisementListened)
        )
    }
}
