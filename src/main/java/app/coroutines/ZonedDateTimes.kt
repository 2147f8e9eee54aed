/*
 * Parses ISO zoned date-time text, treating empty text as no value; it also exposes the ISO offset
 * and zoned formatters.
 */
package app.coroutines

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ZonedDateTimes {
val offsetFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
val zonedFormatter: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

fun parseZonedDateTime(text: String): ZonedDateTime? =
    if (text.isNotEmpty()) {
        // Text that is not empty but malformed throws instead of returning null.
        ZonedDateTime.parse(text, zonedFormatter)
    } else {
        null
    }
}
