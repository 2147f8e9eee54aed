package app.playback

import app.playback.PlaybackTracker.MediaWithObservers
import app.playback.PlaybackTracker.PlaybackObserver
import app.playback.PlaybackTracker.PlaybackObserver.TimeOf.Advertisement as AD
import app.playback.PlaybackTracker.PlaybackObserver.TimeOf.Burst as BEFORE_AD
import app.playback.PlaybackTracker.PlaybackObserver.TimeOf.Total as BURST
import com.google.android.exoplayer2.analytics.PlaybackStats
import kotlinx.coroutines.withContext

/**
 * Turns accumulated play time into observer callbacks, then stores the updated observer set back
 * on the tracker.
 */
class PlaybackProgressTracker(
    private val tracker: PlaybackTracker,
    private val stats: PlaybackStats
) {

    suspend fun track() {
        val playbackTimeInMs = stats.getTotalPlayTimeMs()
        // With no play time there is nothing to attribute, so observers are left untouched.
        if (playbackTimeInMs <= 0) {
            return
        }

        val mediaWithObservers = tracker.mediaWithObservers ?: return
        val status      = mediaWithObservers.media      ?: return
        val observers   = mediaWithObservers.observers  ?: return
        val now         = tracker.playerState.position()
        val period      = tracker.createPeriod(playbackTimeInMs, now)

        // Includes the period just created; null entries are dropped.
        val lastPeriods = (tracker.periods + period).filterNotNull()

        val toRemove = mutableListOf<PlaybackObserver>()
        val toSave = mutableListOf<PlaybackObserver.PeriodicalObserver>()

        observers.forEach { observer ->
            val totalPlaybackTime = when (observer.timeOf) {
                AD -> {
                    // Ad length in ms, e.g. 15 s gives 15000. Counts time played from that point
                    // to the media duration, or over the whole media when there is no ad.
                    val endRange = status.burst
                        .advertisement
                        ?.payload
                        ?.durationInS
                        ?.times(1000)
                        ?.toLong()

                    val range = if (endRange == null) {
                        0.toLong()..status.duration
                    } else {
                        endRange..status.duration
                    }
                    withContext(tracker.appDispatchers.computationDispatcher) {
                        lastPeriods
                            .map { it.range }
                            .countInRanges(range)
                    }
                }
                BEFORE_AD -> {
                    val endRange = status.burst
                        .advertisement
                        ?.payload
                        ?.durationInS
                        ?.times(1000)
                        ?.toLong()

                    // Counts time played within 0 until the ad end; no ad means 0.
                    endRange?.let { it ->
                        withContext(tracker.appDispatchers.computationDispatcher) {
                            lastPeriods
                                .map { it.range }
                                .countInRanges(0.toLong()..it)
                        }
                    } ?: 0.toLong()
                }
                // Counts every period, regardless of position.
                BURST -> lastPeriods.sumOf { it.duration }
            }

            when (observer) {
                is PlaybackObserver.OneOffObserver -> {
                    // One-off observers fire once and are then removed.
                    if (totalPlaybackTime >= observer.minimumListenTimeInSeconds * 1000L) {
                        observer.callback(status.burst)
                        toRemove += observer
                    }
                }
                is PlaybackObserver.PeriodicalObserver -> {
                    // The interval must be non-zero, as Long % 0 throws. Example with 30 s: 60400
                    // % 30000 = 400, inside the first second, so it fires. previousNotifyTime +
                    // 1000 stops a second firing in the same window.
                    val modOfPrev = totalPlaybackTime % (observer.minimumListenTimeInSeconds * 1000L)

                    if (totalPlaybackTime > (observer.previousNotifyTime + 1000L) &&
                        totalPlaybackTime > 1000L && modOfPrev in 0L until 1000L
                    ) {
                        observer.callback(status.burst)
                        toSave += observer.copy(totalPlaybackTime)
                    }
                }
            }
        }

        // Fired periodic observers are swapped for copies carrying the new notify time, matched on
        // interval, callback and timeOf.
        val newObservers = observers
            .map {
                when (it) {
                    is PlaybackObserver.OneOffObserver -> it
                    is PlaybackObserver.PeriodicalObserver -> (
                        toSave.firstOrNull { saved ->
                            saved.minimumListenTimeInSeconds == it.minimumListenTimeInSeconds &&
                                saved.callback == it.callback &&
                                saved.timeOf == it.timeOf
                        } ?: it
                        )
                }
            } - toRemove

        tracker.mediaWithObservers = MediaWithObservers(status, newObservers)
    }

    /**
     * Both ends are inclusive: 1000..4000 against 0..2500 gives 2500 + 1 - 1000 = 1501.
     */
    private fun List<LongRange>.countInRanges(range: LongRange): Long =
        sumOf { r1 ->
            val start = maxOf(r1.first, range.first)
            val end = minOf(r1.last, range.last)
            if (end < start) {
                0
            } else {
                end + 1 - start
            }
        }
}
