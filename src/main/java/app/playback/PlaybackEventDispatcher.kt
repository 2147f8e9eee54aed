/*
 * Routes each PlayerEvent to the MusicService's media session connection, picking the handler by
 * the event's subtype.
 */
package app.playback

import app.player.wiring.PlayerEvent
import com.norvinia.media.MusicService

class PlaybackEventDispatcher(private val service: MusicService) {

    fun dispatch(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.TimelineEvent -> {
                service.mediaSessionConnection.onTimelineChanged(event.timeline)
            }
            is PlayerEvent.PlayingChangedEvent -> {
                // The callback may be null, and then playing and position events are dropped.
                service.mediaSessionConnection.exoPlayerCallback?.onIsPlayingChanged(event.isPlaying)
            }
            is PlayerEvent.PositionEvent -> {
                service.mediaSessionConnection.exoPlayerCallback?.onPositionDiscontinuity(event.positionInfo)
            }
        }
    }
}
