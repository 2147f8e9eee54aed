package app.player.wiring

/**
 * What PlayerEventFlow reports from the player: timeline, playing and position changes, and
 * source errors that name the failed url.
 */
sealed class PlayerEvent {
    data class TimelineEvent(val timeline: List<String>, val reason: TimelineChangeReason) : PlayerEvent() {
        enum class TimelineChangeReason { Changed, Update }
    }

    data class PlayingChangedEvent(val isPlaying: Boolean) : PlayerEvent()

    data class PositionEvent(val positionMs: Long, val discontinuityReason: DiscontinuityReason) : PlayerEvent() {
        enum class DiscontinuityReason { PeriodTransition, Seek, SeekAdjustment, AdInsertion, Internal }
    }

    sealed class Error : PlayerEvent() {
        data class PlaybackError(val id: String) : Error()
    }
}
