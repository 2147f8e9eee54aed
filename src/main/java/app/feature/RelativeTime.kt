/*
 * Models an elapsed time as one of five units, each pairing a ChronoUnit with a plural string
 * resource, and formats it using a stored amount.
 */
package app.feature

import androidx.annotation.PluralsRes
import com.norvinia.domain.R
import org.threeten.bp.temporal.ChronoUnit

sealed class RelativeTime {

    object Minutes : RelativeTime() {
        override fun unit() = ChronoUnit.MINUTES

        override fun pluralRes() = R.plurals.minutesAgo
    }

    object Hours : RelativeTime() {
        override fun unit() = ChronoUnit.HOURS

        override fun pluralRes() = R.plurals.hoursAgo
    }

    object Days : RelativeTime() {
        override fun unit() = ChronoUnit.DAYS

        override fun pluralRes() = R.plurals.daysAgo
    }

    object Months : RelativeTime() {
        override fun unit() = ChronoUnit.MONTHS

        override fun pluralRes() = R.plurals.monthsAgo
    }

    object Years : RelativeTime() {
        override fun unit() = ChronoUnit.YEARS

        override fun pluralRes() = R.plurals.yearsAgo
    }

    abstract fun unit(): ChronoUnit

    @PluralsRes
    abstract fun pluralRes(): Int

    /**
     * Each subtype is a singleton object, so every user of Hours, for example, shares one amount.
     * Format uses 0 until the amount is set.
     */
    @JvmField
    var amount: Int = 0

    /**
     * The amount is both the plural quantity and the format argument. For example, Hours with
     * amount 3 picks the hoursAgo form for 3 and inserts 3.
     */
    fun format(resourceProvider: ResourceProvider): String =
        resourceProvider.context.resources.getQuantityString(pluralRes(), amount, amount)
}
