/*
 * Turns ExoPlayer listener callbacks into a cold flow of player events. Each collection registers
 * its own listener on the main dispatcher and removes it when the collector goes away. Position
 * discontinuities, timeline changes and playing-state changes are each mapped to an event. Errors
 * produce an event only for unsupported URLs. Events are offered with trySend, so one that does
 * not fit the channel buffer is dropped instead of blocking the player callback.
 */
package app.player.wiring

import app.media.tags
import app.model.AppDispatchers
import app.playback.UnsupportedUrlException
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class PlayerEventFlow @Inject constructor (
    private val player: ExoPlayer,
    private val appDispatchers: AppDispatchers
){
    fun playerEvents(): Flow<PlayerEvent> = callbackFlow<PlayerEvent> {

        val listener = object : Player.Listener {


            override fun onPlayerError(error: PlaybackException) {

                // Only source errors carry a source exception
                if (error is ExoPlaybackException && error.type == ExoPlaybackException.TYPE_SOURCE) {
                    // The cause may be null; let still runs, and the type check below filters it
                    // out.
                    error.sourceException.cause.let { cause ->

                        if (cause is UnsupportedUrlException) {
                            // The event carries only the rejected URL; every other source error is
                            // ignored.
                            trySend(PlayerEvent.Error.PlaybackError(cause.url))
                        }
                    }
                }
            }

            override fun onPositionDiscontinuity(@Player.DiscontinuityReason reason: Int) {
                // The position is read from the player at callback time, not from the event.
                trySend(PlayerEvent.PositionEvent(player.currentPosition, when (reason) {
                    Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> PlayerEvent.PositionEvent.DiscontinuityReason.PeriodTransition
                    Player.DISCONTINUITY_REASON_SEEK -> PlayerEvent.PositionEvent.DiscontinuityReason.Seek
                    Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> PlayerEvent.PositionEvent.DiscontinuityReason.SeekAdjustment
                    Player.DISCONTINUITY_REASON_SKIP -> PlayerEvent.PositionEvent.DiscontinuityReason.AdInsertion
                    Player.DISCONTINUITY_REASON_REMOVE, Player.DISCONTINUITY_REASON_INTERNAL -> PlayerEvent.PositionEvent.DiscontinuityReason.Internal
                    else -> error("Illegal DiscontinuityReason: $reason")
                }))
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                // Only raw codes 0 and 1 are accepted; any other code throws.
                val mapped = when (reason) {
                    0 -> PlayerEvent.TimelineEvent.TimelineChangeReason.Changed
                    1 -> PlayerEvent.TimelineEvent.TimelineChangeReason.Update
                    else -> error("Illegal TimelineChangeReason: $reason")
                }
                // An empty timeline yields an empty list without calling tags, and the tag order
                // depends on the current shuffle mode.
                trySend(PlayerEvent.TimelineEvent(if (timeline.isEmpty) listOf() else timeline.tags(player.shuffleModeEnabled), mapped))
            }


            override fun onIsPlayingChanged(isPlaying: Boolean) {
                trySend(PlayerEvent.PlayingChangedEvent(isPlaying))
            }


        }

        player.addListener(listener)
        // Keeps the producer open until the collector cancels, then unregisters the listener so it
        // does not outlive the collection.
        awaitClose { player.removeListener(listener) }
    }.flowOn(appDispatchers.mainDispatcher)
}
