package app.di

/**
 * What a scroll did to the feed's sections, as the span of adapter positions it concerns.
 */
object SectionEvents {
    sealed class SectionUpdate(private val start: Int?, private val end: Int?) {
        fun startPosition() = start
        fun endPosition() = end

        class SectionAdded(start: Int?, end: Int?) : SectionUpdate(start, end)
        class SectionChanged(start: Int?, end: Int?) : SectionUpdate(start, end)
        class SectionRemoved(start: Int?, end: Int?) : SectionUpdate(start, end)
    }
}
