/*
 * Passes on only PlaybackStatus.Media values to the wrapped collector and drops every other value,
 * including null.
 */
package app.player.ui

import app.feature.PlaybackController
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PlaybackController.PlaybackStatus.Media) {
            collector.emit(value)
        }
    }
}
