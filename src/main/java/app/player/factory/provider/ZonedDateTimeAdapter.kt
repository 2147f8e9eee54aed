/*
 * Converts zoned date-times to and from their stored text with the shared zoned formatter; decode
 * throws when parseZonedDateTime returns null for the column text.
 */
package app.player.factory.provider

import app.coroutines.ZonedDateTimes
import com.squareup.sqldelight.ColumnAdapter
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class ZonedDateTimeAdapter @Inject constructor(): ColumnAdapter<ZonedDateTime, String> {
    override fun encode(value: ZonedDateTime): String {
        return value.format(ZonedDateTimes.zonedFormatter)
    }

    override fun decode(databaseValue: String): ZonedDateTime = ZonedDateTimes
        .parseZonedDateTime(databaseValue)!!
}
