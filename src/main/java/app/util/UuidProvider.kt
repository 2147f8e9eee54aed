/*
 * Returns a new random UUID string on each call.
 */
package app.util

import java.util.UUID
import javax.inject.Inject

class UuidProvider @Inject constructor() {
    fun randomUuid(): String = UUID.randomUUID().toString()
}
