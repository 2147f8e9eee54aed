/*
 * Adapts a flow of database favorite rows into model lists by wrapping each downstream collector
 * in FavoriteBurstMapper.
 */
package app.data.burst

import app.model.FavoriteBurst

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteBurstFlow(
    private val source: Flow<List<favorites.FavoriteBurst>>
) : Flow<List<FavoriteBurst>> {

    override suspend fun collect(collector: FlowCollector<List<FavoriteBurst>>) =
        source.collect(FavoriteBurstMapper(collector))
}
