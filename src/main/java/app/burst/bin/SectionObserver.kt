/*
 * Builds a live list of sections for a platform type. The section list is fetched once, and the
 * result is then recomputed whenever play history, favorites or listened items change. A fetch
 * failure becomes a one-item flow carrying that failure. Each recompute removes opted-out
 * sections, appends play history to history sections, sets active flags on recently-played and
 * favorites items, and trims each section to its limit. Only then does it keep the active items.
 */
package app.burst.bin

import app.base.toUiItems
import app.model.AppDispatchers
import app.model.FavoriteBurst
import app.model.ListenedBurst
import app.model.NavDestination
import app.model.Outcome
import app.model.PlatformType
import app.model.PlayHistoryItem
import app.model.Playlist
import app.model.Section3
import app.repository.FilterRepository
import app.repository.PlaylistRepository
import app.repository.RayRepository
import app.repository.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class SectionObserver @Inject constructor(
    appDispatchers: AppDispatchers,
    private val sectionRepository: FilterRepository,
    private val playHistoryStore: PlaylistRepository,
    private val favoriteBurstStore: RayRepository,
    private val listenedBurstStore: TrackRepository,
) : BaseParamFlowUseCase<SectionObserver.Params, Outcome<List<Section3>>>(appDispatchers) {

    data class Params(
        val homeConfiguration: PlatformType,
        val optOutSectionIds: List<Int>
    )

    /**
     * fetchFilters runs once per created flow, so section definitions stay fixed while history and
     * favorites update. combine emits nothing until all three stores have emitted at least once. A
     * section whose sectionId is null is never opted out.
     */
    override suspend fun createFlow(params: Params): Flow<Outcome<List<Section3>>> =
        when (val sectionsOutcome = sectionRepository.fetchFilters(params.homeConfiguration)) {
            is Outcome.Failure -> flowOf(sectionsOutcome)
            is Outcome.Success -> combine(
                playHistoryStore.observePlaylists(),
                favoriteBurstStore.observeRays(),
                listenedBurstStore.observeTracks()
            ) { playlist, favorites, listened ->
                Outcome.Success(
                    sectionsOutcome.data
                        .filterNot { it.sectionId != null && params.optOutSectionIds.contains(it.sectionId) }
                        .map { section ->
                            section
                                .appendHistory(playlist)
                                .markSectionItems(favorites, listened)
                                .trimToLimit()
                        }
                        // Sections left without active items are dropped.
                        .mapNotNull { section ->
                            val activeItems = section.items.filter { it.active }
                            // Trimming happens before this filter. With a limit of 5 and 2
                            // inactive items among the first 5, the section shows 3, even if
                            // active items existed past the fifth.
                            if (activeItems.isEmpty()) null else section.copy(items = activeItems)
                        }
                )
            }
        }

    /**
     * Only History sections change. The converted play history goes after the section's own items,
     * so trimToLimit cuts history entries first.
     */
    fun Section3.appendHistory(playlist: List<PlayHistoryItem>): Section3 {
        return if (contentType == NavDestination.History) {
            copy(items = items + toUiItems(playlist))
        } else {
            this
        }
    }

    /**
     * Recently-played items are active only if something has been listened to, and favorites items
     * only if a favorite exists. Every other item keeps its current active flag.
     */
    fun Section3.markSectionItems(favorites: List<FavoriteBurst>, listened: List<ListenedBurst>): Section3 {
        return copy(
            items = items.map { item ->
                when (item.playlistRequest) {
                    is Playlist.PlaylistRequest.RecentlyPlayed -> item.copy(active = listened.isNotEmpty())
                    is Playlist.PlaylistRequest.Favorites -> item.copy(active = favorites.isNotEmpty())
                    else -> item
                }
            }
        )
    }

    /**
     * A limit above the item count keeps every item, and zero leaves none, so the section is later
     * dropped. A negative limit makes take throw.
     */
    fun Section3.trimToLimit(): Section3 = copy(items = items.take(maxNumberOfItems))
}
