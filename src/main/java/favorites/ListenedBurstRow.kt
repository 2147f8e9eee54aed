/*
 * Describes one listened-burst row. Impl is its plain value form, and ListenedBurstAdapter carries
 * the ColumnAdapter that turns the date into a String and back.
 */
package favorites

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.OffsetDateTime

interface ListenedBurstRow {
    val id: String

    val title: String

    val subtitle: String

    val duration: Long

    /**
     * Stored as a String and converted through dateAdapter.
     */
    val date_text: OffsetDateTime

    class ListenedBurstAdapter(
        val dateAdapter: ColumnAdapter<OffsetDateTime, String>
    )

    /**
     * Equality compares all five fields.
     */
    data class Impl(
        override val id: String,
        override val title: String,
        override val subtitle: String,
        override val duration: Long,
        override val date_text: OffsetDateTime
    ) : ListenedBurstRow
}
