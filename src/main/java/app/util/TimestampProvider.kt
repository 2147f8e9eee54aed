package app.util

import javax.inject.Inject
import org.threeten.bp.Instant

/**
 * The clock that player events are stamped with.
 */
class TimestampProvider @Inject constructor() {
    fun now(): Instant = Instant.now()
}
