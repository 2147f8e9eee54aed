/*
 * Forwards to the wrapped collector only the values that are TrackEvent, and silently drops
 * everything else.
 */
package app.player.ui

import kotlinx.coroutines.flow.FlowCollector

internal class TrackRequestFilter(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is TrackEvent) {
            downstream.emit(value)
        }
    }
}
