/*
 * Holds the running flag and current producer scope shared with the position ticker, whose loop
 * checks both each pass; stop clears the flag and closes that scope.
 */
package app.player.state

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.ProducerScope

internal class PollingController(
    updateIntervalMs: Long,
) {
    internal object Tick

    val scope = AtomicReference<ProducerScope<Tick>?>(null)
    val running = AtomicBoolean(false)

    /**
     * Read once at construction, while running is still false.
     */
    val initialState = running.get()

    /**
     * Returns true only when a run was active, so a second call returns false.
     */
    fun stop(): Boolean {
        var result = false
        if (running.get()) {
            running.set(false)
            scope.get()?.close()
            result = true
        } else {
            result = false
        }
        return result
    }
}
