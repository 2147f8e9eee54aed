/*
 * Read-only record with an id, title, subtitle and duration, where Impl is a plain implementation
 * whose equality and hash use all four fields.
 */
package favorites

interface FavoriteBurst {
    val id: String

    val duration: Long

    val title: String

    val subtitle: String

    class Impl(
        override val id: String,
        override val title: String,
        override val subtitle: String,
        override val duration: Long
    ) : FavoriteBurst {
        /**
         * trimMargin drops everything up to and including each line's leading bar, so the result
         * prints as an indented block in brackets.
         */
        override fun toString(): String = """
    |FavoriteBurst.Impl [
    |  id: $id
    |  title: $title
    |  subtitle: $subtitle
    |  duration: $duration
    |]
    """.trimMargin()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another Impl can be equal, even if some other FavoriteBurst has the same four
            // values.
            return other is Impl && id == other.id && title == other.title && subtitle == other.subtitle && duration == other.duration
        }

        /**
         * Combines the fields in the same order that equals compares them, so instances that
         * equals treats as equal always get the same hash.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + duration.hashCode()
            return result
        }
    }
}
