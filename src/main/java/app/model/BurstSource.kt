/*
 * Describes where an item came from: source, show, position and optional audio URL.
 */
package app.model

data class BurstSource(
    val sourceName: String,
    val sourceType: SourceType?,
    val showName: String,
    val positionInMs: Long,
    val audioURL: String?
) {
    enum class SourceType {
        Radio, Podcast;

        /**
         * The empty companion object lets extension functions be declared on SourceType itself.
         */
        companion object
    }
}
