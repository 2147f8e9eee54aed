/*
 * Keeps uiState's isAvailableInCurrentMedia in step with whether the playback position lies within
 * the current media's burst advertisement. onMediaChanged stores the media in session and computes
 * the flag at once. Later seek discontinuities from the player event flow, debounced by 10 ms,
 * recompute it against session's burst. Any Idle marker from the message sender forces it to
 * false. Both collectors run on scope and only write uiState, so the last write wins.
 */
package app.playback

import app.media.endPositionMs
import app.feature.PlaybackController
import app.model.AppDispatchers
import app.model.Burst
import app.player.state.MessageSender
import app.player.wiring.PlayerEvent
import app.player.wiring.PlayerEventFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlaybackStateViewModel @Inject constructor(
    appDispatchers: AppDispatchers,
    playerEventFlow: PlayerEventFlow,
    exoPlayerMessageSetter: MessageSender
) {

    val messageSetter = exoPlayerMessageSetter
    /**
     * The SupervisorJob keeps one failing collector from cancelling the other.
     */
    val scope = CoroutineScope(appDispatchers.mainDispatcher + SupervisorJob())

    /**
     * Stays null until onMediaChanged runs, and seek events change nothing while it or its burst
     * is null.
     */
    var session: PlaybackController.PlaybackStatus.Media? = null

    val uiState = MutableStateFlow(PlaybackController.AdState())

    init {
        // debounce(10) drops a position event that another follows within 10 ms, so a rapid run of
        // seeks yields one recomputation.
        SeekFilterFlow(playerEventFlow.playerEvents()).debounce(10).onEach {
            if (it.discontinuityReason == PlayerEvent.PositionEvent.DiscontinuityReason.Seek) {
                session?.burst?.let { burst ->
                    uiState.value = uiState.value.copy(
                        isAvailableInCurrentMedia = isWithinDuration(burst, it.positionMs)
                    )
                }
            }
        }.launchIn(scope)
        // Any Idle marker clears availability whatever the position; only onMediaChanged or a
        // later seek sets it again.
        EventFilterFlow(exoPlayerMessageSetter.messages).onEach {
            uiState.value = uiState.value.copy(
                isAvailableInCurrentMedia = false
            )
        }.launchIn(scope)
    }

    /** A new current media: its ad availability is read at the given position. */
    fun onMediaChanged(media: PlaybackController.PlaybackStatus.Media, position: Long) {
        session = media
        uiState.value = uiState.value.copy(isAvailableInCurrentMedia = isWithinDuration(media.burst, position))
    }

    // Passes on only the position events of the upstream flow.
    private class SeekFilterFlow(private val flow: Flow<PlayerEvent>) :
        Flow<PlayerEvent.PositionEvent> {
        override suspend fun collect(collector: FlowCollector<PlayerEvent.PositionEvent>) {
            flow.collect {
                when (it) {
                    is PlayerEvent.PositionEvent -> {
                        collector.emit(it)
                    }

                    else -> {}
                }
            }
        }

    }

    // Passes on only the Idle markers of the upstream flow.
    private class EventFilterFlow(private val flow: Flow<Any?>) :
        Flow<Idle> {
        override suspend fun collect(collector: FlowCollector<Idle>) {
            flow.collect {
                when (it) {
                    is Idle -> {
                        collector.emit(it)
                    }

                    else -> {}
                }
            }
        }

    }

    object Idle

    /**
     * True at position 0 when the advertisement has a payload; otherwise the position must not
     * pass endPositionMs. With endPositionMs 5000, position 5000 gives true and 5001 gives false,
     * and a null burst or advertisement gives false.
     */
    fun isWithinDuration(
        burst: Burst?,
        position: Long
    ) = if (position == 0L && burst?.advertisement?.payload != null) {
        true
    } else {
        val positionMax = burst?.advertisement?.let {
            it.endPositionMs
        }

        positionMax != null && position <= positionMax
    }

}
