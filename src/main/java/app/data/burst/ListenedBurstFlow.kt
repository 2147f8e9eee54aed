/*
 * Turns a flow of listened rows into model lists by collecting the source through
 * ListenedBurstMapper.
 */
package app.data.burst

import app.model.ListenedBurst

import favorites.ListenedBurstRow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListenedBurstFlow(
        private val source: Flow<List<ListenedBurstRow>>
) : Flow<List<ListenedBurst>> {

    override suspend fun collect(collector: FlowCollector<List<ListenedBurst>>) =
            source.collect(ListenedBurstMapper(collector))
}
