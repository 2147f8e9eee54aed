package app.player.factory.provider

import app.coroutines.ZonedDateTimes
import com.squareup.sqldelight.ColumnAdapter
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

class OffsetDateTimeAdapter @Inject constructor(): ColumnAdapter<OffsetDateTime, String> {
    /**
     * Encode and decode share offsetFormatter, so changing its pattern leaves rows written earlier
     * unparseable.
     */
    override fun encode(value: OffsetDateTime): String {
        return value.format(ZonedDateTimes.offsetFormatter)
    }

    // An empty value parses to no date and fails the non-null check.
    override fun decode(databaseValue: String): OffsetDateTime = (if (databaseValue.isEmpty()) null
        else OffsetDateTime.parse(databaseValue, ZonedDateTimes.offsetFormatter))!!
}
