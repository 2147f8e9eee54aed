/*
 * Starts a PlaybackProgressTracker for the latest playback stats, or does nothing when there are
 * none.
 */
package app.playback

import kotlinx.coroutines.launch

class PlaybackStatsUpdate(private val listener: PlaybackTracker) : suspend () -> Unit {

    override suspend operator fun invoke() {
        listener.statsListener.getPlaybackStats()?.let { stats ->
            listener.scope.launch {
                PlaybackProgressTracker(listener, stats).track()
            }
        }
    }
}
