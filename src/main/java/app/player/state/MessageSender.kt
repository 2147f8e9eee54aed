/*
 * Schedules a player message that carries an event payload at a given playlist item and position.
 * When the player delivers it, any non-null payload is pushed onto a shared flow that keeps only
 * the latest value.
 */
package app.player.state

import music.analytics.events.ExoPlayerMessage
import app.model.AppDispatchers
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlayerMessage
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class MessageSender @Inject constructor(
    val appDispatchers: AppDispatchers,
    val player: ExoPlayer,
) {
    /**
     * With a replay of one and DROP_OLDEST, tryEmit never fails, and a new collector gets only the
     * most recent payload.
     */
    val messages = MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Switches to the main dispatcher before touching the player, and returns the message after
     * send has been called.
     */
    suspend fun send(message: ExoPlayerMessage<*>): PlayerMessage = withContext(appDispatchers.mainDispatcher) {
        player.createMessage { _, payload ->
            if (payload != null) {
                messages.tryEmit(payload)
            }
        }
            .setPayload(message.payload)
            .setPosition(message.positionInPlaylist, message.positionMs)
            .setDeleteAfterDelivery(message.deleteAfterDelivery)
            .setType(message.type.code)
            .send()
    }
}
