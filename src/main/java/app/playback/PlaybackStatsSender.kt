package app.playback

import com.google.android.exoplayer2.analytics.PlaybackStats
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by PlaybackTracker when the listener's stats for an item are ready: attributes that play
 * time to the observers, as each periodic update does.
 */
class PlaybackStatsSender(
    private val tracker: PlaybackTracker,
    private val playbackStats: PlaybackStats
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PlaybackProgressTracker(tracker, playbackStats).track()
    }
}
