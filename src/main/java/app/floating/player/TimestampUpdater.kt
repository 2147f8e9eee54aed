/*
 * Stamps the owner with the current local date-time on each invocation.
 */
package app.floating.player

import org.threeten.bp.LocalDateTime

class TimestampUpdater(private val owner: FentaDexController) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        owner.timestamp = LocalDateTime.now()
    }
}
