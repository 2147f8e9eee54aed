/*
 * Flow view of the source that routes collection through SpecificItemCollector, so only UrlRequest
 * statuses arrive.
 */
package app.player.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecificItemFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SpecificItemCollector(collector))
    }
}
