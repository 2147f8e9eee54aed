/*
 * Turns a millisecond duration into a minutes-and-seconds string using a localized format, or a
 * localized unknown label for negative input.
 */
package app.feature

import com.norvinia.domain.R
import kotlin.math.floor

object DurationFormatter {

    fun formatDuration(durationMillis: Long, resourceProvider: ResourceProvider): String {
        // Fractions of a second are dropped and minutes are not capped, e.g. 3725999 ms gives 3725
        // s, so 62 minutes and 5 seconds.
        val durationSeconds = floor(durationMillis.toDouble() / 1000).toInt()
        val minutes = durationSeconds / 60
        val seconds = durationSeconds - (minutes * 60)
        return if (durationMillis < 0) resourceProvider.getString(R.string.duration_unknown)
        else String.format(resourceProvider.getString(R.string.duration_format), minutes, seconds)
    }
}
