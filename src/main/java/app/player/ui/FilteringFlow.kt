/*
 * Flow view of the source that routes collection through FilteringCollector, so only Media
 * statuses arrive.
 */
package app.player.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FilteringCollector(collector))
    }
}
