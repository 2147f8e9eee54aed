/*
 * Wraps an untyped flow so that each collection forwards only TrackEvent values, through
 * TrackRequestFilter.
 */
package app.player.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrackRequestFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(TrackRequestFilter(collector))
    }
}
