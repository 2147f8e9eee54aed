/*
 * Passes on only Idle.Request.UrlRequest statuses to the wrapped collector and drops every other
 * value, including null.
 */
package app.player.ui

import app.feature.PlaybackController
import kotlinx.coroutines.flow.FlowCollector

internal class SpecificItemCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PlaybackController.PlaybackStatus.Idle.Request.UrlRequest) {
            collector.emit(value)
        }
    }
}
