/*
 * Measures how long the current media has actually been played, splitting ExoPlayer's play time
 * into periods at each seek and passing the collected stats to PlaybackStatsSender. The init block
 * registers the stats listener and starts three collectors on one scope: one pairs each new media
 * item with the registered observers, one starts or stops a once-per-tick update while playback
 * runs, and one records a period whenever a seek happens. The list of periods fills up through
 * seeks and is emptied each time ExoPlayer reports final stats. The dispose method undoes the
 * setup made in init.
 */
package app.playback

import app.feature.PlaybackController
import app.model.AppDispatchers
import app.model.Burst
import app.player.state.PollingController
import app.player.state.PositionTicker
import app.player.wiring.PlayerEvent
import app.player.wiring.PlayerEventFlow
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlaybackTracker(
    internal val playerState: PlaybackController,
    internal val appDispatchers: AppDispatchers,
    private val analyticsCollector: AnalyticsCollector,
    private val playerEventFlow: PlayerEventFlow,
) {

    /**
     * Builds a tracker for a given controller from the injected dependencies, so callers only need
     * to supply the controller.
     */
    class TrackerFactory @Inject constructor(
        val appDispatchers: AppDispatchers,
        val playerEventFlow: PlayerEventFlow,
        val analyticsCollector: AnalyticsCollector,
    ) {
        fun create(playerState: PlaybackController) = PlaybackTracker(playerState, appDispatchers, analyticsCollector, playerEventFlow)
    }

    sealed class PlaybackObserver {

        abstract val timeOf: TimeOf
        abstract val minimumListenTimeInSeconds: Int
        abstract val callback: (Burst) -> Unit

        /**
         * The previousNotifyTime field defaults to 0, and data-class copies can carry a new time
         * forward.
         */
        data class PeriodicalObserver(
            val previousNotifyTime: Long = 0L,
            override val timeOf: TimeOf,
            override val minimumListenTimeInSeconds: Int,
            override val callback: (Burst) -> Unit
        ) : PlaybackObserver()

        data class OneOffObserver(
            override val timeOf: TimeOf,
            override val minimumListenTimeInSeconds: Int,
            override val callback: (Burst) -> Unit
        ) : PlaybackObserver()

        enum class TimeOf {
            Burst,
            Advertisement,
            Total
        }
    }

    /**
     * The same list object is handed to every MediaWithObservers, so additions and removals here
     * also show up in the pair that was already stored.
     */
    private val observers = mutableListOf<PlaybackObserver>()
    internal val periods = mutableListOf<Period>()
    internal var mediaWithObservers: MediaWithObservers? = null
    private val throttleTimer = PollingController(1000)
    /**
     * SupervisorJob lets one collector fail without cancelling the other collectors on this scope.
     */
    internal val scope = CoroutineScope(appDispatchers.mainDispatcher + SupervisorJob())

    /**
     * The false argument tells the listener not to keep event history; only the aggregate stats
     * are read.
     */
    internal val statsListener: PlaybackStatsListener = PlaybackStatsListener(false, object : PlaybackStatsListener.Callback {
        override fun onPlaybackStatsReady(
            eventTime: AnalyticsListener.EventTime,
            playbackStats: PlaybackStats
        ) {
            // A final period up to the current position is appended before sending, so the last
            // stretch since the most recent seek is counted.
            val totalDuration = playerState.position()
            statsListener.playbackStats?.let {
                createPeriod(it.totalPlayTimeMs, totalDuration)?.let { createdPeriod ->
                    periods.add(createdPeriod)
                }
            }
            scope.launch(block = PlaybackStatsSender(this@PlaybackTracker, playbackStats))
            // Emptying periods makes the next media start its ranges from zero.
            periods.clear()
        }
    })

    internal data class MediaWithObservers(val media: PlaybackController.PlaybackStatus.Media, val observers: List<PlaybackObserver>)
    internal data class Period(val range: LongRange, val duration: Long, val currentPlaybackPosition: Long)

    /**
     * Returns null at position 0, so nothing is recorded before playback has advanced. The
     * duration is the total play time minus the lengths of earlier ranges. For example, with no
     * periods and playTime 5000, the range is 0..5000. If the last period's position is 20000 and
     * playTime is 8000, the duration is 3000 and the range is 20000..23000.
     */
    internal fun createPeriod(playTime: Long, currentPlaybackPosition: Long): Period? {
        if (currentPlaybackPosition == 0L) {
            return null
        }

        val sumPreviousDurationInMillis = periods.fold(0L) { acc, period ->
            acc + (period.range.last - period.range.first)
        }
        val duration = playTime - sumPreviousDurationInMillis
        return Period(
            range = if (periods.isEmpty()) 0..playTime else (periods.last().currentPlaybackPosition..(periods.last().currentPlaybackPosition + duration)),
            duration = duration,
            currentPlaybackPosition = currentPlaybackPosition
        )
    }

    /**
     * Passes on only Media statuses and drops every other PlaybackStatus.
     */
    private class MediaItemFlow(private val flow: Flow<PlaybackController.PlaybackStatus>) : Flow<PlaybackController.PlaybackStatus.Media> {
        override suspend fun collect(collector: FlowCollector<PlaybackController.PlaybackStatus.Media>) {
            flow.collect {
                if (it is PlaybackController.PlaybackStatus.Media) {
                    collector.emit(it)
                }
            }
        }
    }

    private class IsPlayingFlow(private val flow: Flow<PlaybackController.PlaybackState>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect {
                collector.emit(it.isPlaying)
            }
        }
    }

    /**
     * Narrows player events to PositionEvent, and the seek filter is applied downstream.
     */
    private class SeekEventFlow(private val flow: Flow<PlayerEvent>) : Flow<PlayerEvent.PositionEvent> {
        override suspend fun collect(collector: FlowCollector<PlayerEvent.PositionEvent>) {
            flow.collect {
                if (it is PlayerEvent.PositionEvent) {
                    collector.emit(it)
                }
            }
        }
    }


    init {
        analyticsCollector.addListener(statsListener)
        MediaItemFlow(playerState.mediaStatusFlow()).onEach {
            mediaWithObservers = MediaWithObservers(it, observers)
        }.launchIn(scope)
        IsPlayingFlow(playerState.playbackStateFlow()).onEach {
            if (it) {
                // A new ticking collector is launched only while throttleTimer.initialState is
                // false, and each tick runs a PlaybackStatsUpdate.
                if (!throttleTimer.initialState) {
                    val positionTicker = PositionTicker(throttleTimer)
                    channelFlow<PollingController.Tick> { positionTicker.run(this) }
                        .onEach { PlaybackStatsUpdate(this@PlaybackTracker)() }
                        .launchIn(scope)
                }
            } else {
                // Stopping the timer on pause ends the tick stream until playback resumes.
                throttleTimer.stop()
            }
        }.launchIn(scope)
        SeekEventFlow(playerEventFlow.playerEvents()).onEach {
            // Only seek discontinuities split periods. A seek closes the current stretch at
            // positionMs using ExoPlayer's cumulative play time.
            if (it.discontinuityReason == PlayerEvent.PositionEvent.DiscontinuityReason.Seek) {
                val totalDuration = it.positionMs
                statsListener.playbackStats?.let {
                    createPeriod(it.totalPlayTimeMs, totalDuration)?.let { createdPeriod ->
                        periods.add(createdPeriod)
                    }
                }
            }
        }.launchIn(scope)
    }

    fun addObserver(observer: PlaybackObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: PlaybackObserver) {
        observers.remove(observer)
    }

    fun dispose() {
        analyticsCollector.removeListener(statsListener)
        throttleTimer.stop()
        // This cancels only the child collectors. The scope itself stays active.
        scope.coroutineContext.cancelChildren()
    }
}
