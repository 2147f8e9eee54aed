/*
 * Builds one user-interaction event from a burst payload and hands it to the playback logger for
 * publishing, stamping it with the request source name and the current time.
 */
package playback.events

import app.model.PlaybackAction
import app.model.UiEvent
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class PlayerEventCoroutine(
    private val poster: AbstractPlaybackLogger,
    private val playbackAction: PlaybackAction,
    private val eventData: UiEvent.BurstEvent.BurstPayload
) {
    fun run() {
        val thread: String = poster.requestSourceProvider.get().name
        // Offset-aware ISO timestamp taken when run is called, not when this object was built.
        val timestamp: String =
                ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // Only the playhead field is replaced; for any other action a playhead of 4200 ms stays
        // 4200 even when the duration is 9000.
        val payload = eventData.copy(
            currentPlaybackPosition = getPlayhead(playbackAction, eventData.currentPlaybackPosition, eventData.burst.durationInMs)
        )
        poster.publishEvent(
            UiEvent.BurstEvent.UserInteractionEvent(playbackAction, thread, timestamp, payload)
        )
    }

    // the actions at ordinals 7 and 16 report the burst duration instead of the playhead
    private fun getPlayhead(action: PlaybackAction, playhead: Long, durationInMs: Long) =
            when (action.ordinal) {
                7, 16 -> durationInMs
                else -> playhead
            }
}
