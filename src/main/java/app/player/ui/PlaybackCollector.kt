/*
 * invoke suspends until the collection of the combined flow ends or is cancelled.
 */
package app.player.ui

import app.feature.PlaybackController
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Combines the distinct, non-null queue updates with the media status and collects the result.
 */
internal class PlaybackCollector(private val playerViewModel: PlayerViewModel) {

    suspend operator fun invoke() {
        // Null queue values are dropped first, then distinctUntilChanged suppresses consecutive
        // equal results.
        val queue = QueueFlow(playerViewModel.burstPlayer.queueFlow().filterNotNull())
            .distinctUntilChanged()
        val mediaStatus: StateFlow<PlaybackController.PlaybackStatus> =
            playerViewModel.burstPlayer.mediaStatusFlow()
        // The status StateFlow is wrapped in TrackRequestFlow before combining, and this instance
        // is passed to both the flow and its collector.
        CombinedPlaybackFlow(TrackRequestFlow(mediaStatus), this, queue)
            .collect(PersonalRequestCollector(this))
    }
}
