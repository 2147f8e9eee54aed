package app.data.burst

import app.model.FavoriteBurst

import kotlinx.coroutines.flow.FlowCollector

class FavoriteBurstMapper(
    private val collector: FlowCollector<List<FavoriteBurst>>
) : FlowCollector<List<favorites.FavoriteBurst>> {

    /**
     * The row id becomes the model id; an empty row list is still forwarded as an empty list.
     */
    override suspend fun emit(value: List<favorites.FavoriteBurst>) {
        val favoriteBursts = value.map { favoriteBurstRow ->
            FavoriteBurst(
                id = favoriteBurstRow.id,
                title = favoriteBurstRow.title,
                subtitle = favoriteBurstRow.subtitle,
                duration = favoriteBurstRow.duration
            )
        }
        collector.emit(favoriteBursts)
    }
}
