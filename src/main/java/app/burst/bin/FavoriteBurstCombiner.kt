/*
 * Builds a flow of the current playlist with favorites marked and the override title tagged in.
 * CombinedFlow filters the repository's results: any non-success or burstless result becomes null,
 * and the rest get the title prepended to each burst's keywords. That stream is combined with the
 * stored favorite bursts. A new value from either source re-runs markFavorites on the latest
 * playlist, while a null playlist stays null.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.FavoriteBurst
import app.model.Playlist
import app.model.Outcome
import app.repository.ItemRepository
import app.repository.RayRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class FavoriteBurstCombiner @Inject constructor(
    appDispatchers: AppDispatchers,
    private val playlistRepository: ItemRepository,
    private val favoriteBurstStore: RayRepository
) : BaseFlowUseCase<Playlist?>(appDispatchers) {

    override suspend fun createFlow(): Flow<Playlist?> {
        return combine(
            CombinedFlow(playlistRepository.observeResults()),
            favoriteBurstStore.observeRays()
        ) { playlist, favoriteBursts ->
            playlist?.let { markFavorites(playlist = it, favorites = favoriteBursts) }
        }
    }

    fun markFavorites(playlist: Playlist, favorites: List<FavoriteBurst>): Playlist {
        val favoritesIds = favorites.map { it.id }

        // With an empty favorites list the playlist is returned as is, so any isFavorite values
        // already on its bursts are kept and not reset to false.
        val modifiedList =
            if (favorites.isEmpty()) playlist else playlist.copy(bursts = playlist.bursts.map {
                // Example: favorite ids [a, b] mark bursts a and b true and set burst c to false.
                it.copy(isFavorite = it.id in favoritesIds)
            })
        return modifiedList
    }


    // Puts the playlist's override title in front of every burst's keywords.
    fun prependSectionTag(playlist: Playlist) =
        playlist.overrideTitle?.run {
            // Here this is the non-null override title. For title T and keywords [k1, k2] the
            // result is [T, k1, k2], and a null title returns the playlist unchanged.
            playlist.copy(bursts = playlist.bursts.map { bun ->
                bun.copy(keywords = listOf(this).plus(bun.keywords))
            })
        } ?: playlist

    inner class CombinedFlow(
        private val flow: Flow<Outcome<Playlist>>
    ) : Flow<Playlist?> {
        inner class CombinedCollector(
            private val collector: FlowCollector<Playlist?>
        ) : FlowCollector<Outcome<Playlist>> {
            // Emits null unless the result is a success with at least one burst.
            override suspend fun emit(value: Outcome<Playlist>) {
                // A success whose bursts are null or empty is treated like a failure and emitted
                // as null.
                val data = (value as? Outcome.Success<Playlist>)?.data?.takeIf { !it.bursts.isNullOrEmpty() }
                collector.emit(
                    data?.run { prependSectionTag(data) }
                )
            }
        }

        override suspend fun collect(collector: FlowCollector<Playlist?>) {
            flow.collect(CombinedCollector(collector = collector))
        }

    }

}
