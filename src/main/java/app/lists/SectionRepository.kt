/*
 * Loads a platform's home sections and fills in each section's items from that section's own URL.
 * Complete results are cached per platform. fetchFilters hands off to loadSections. loadSections
 * checks the cache first, then fetches the sections through the retrofit runner using a settings
 * key chosen by platform and build type. It then passes each section through enrichSection, which
 * calls fetchItems. Failed item requests come back as empty lists, so the whole call fails only
 * when the sections request itself fails.
 */
package app.lists

import app.api.ExperienceApi
import app.api.SectionsApi
import app.di.core.RetrofitRunner
import app.lists.wrap.ItemResponseToSectionItem
import app.lists.wrap.SectionsMapper
import app.model.BuildType
import app.model.PlatformType
import app.model.Outcome
import app.model.Section3
import app.model.SectionItem
import app.repository.FilterRepository
import app.util.BuildTypeProvider
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class SectionRepository @Inject constructor(
    private val norviniaApi: ExperienceApi,
    private val norviniaStorageApi: SectionsApi,
    private val retrofitRunner: RetrofitRunner,
    private val sectionResponseToSection: SectionsMapper,
    private val itemResponseToSectionItem: ItemResponseToSectionItem,
    private val buildTypeProvider: BuildTypeProvider,
    private val sectionCache: NamedListStore,
) : FilterRepository {

    override suspend fun fetchFilters(platformType: PlatformType): Outcome<List<Section3>> =
        loadSections(platformType)

    /**
     * On a cache miss, a failed sections request is returned as it is. On success, items are
     * fetched one section at a time, in list order, because map calls the suspending enrichSection
     * for each section in turn.
     */
    suspend fun loadSections(platformType: PlatformType): Outcome<List<Section3>> {
        // Cached sections are returned without hitting the network
        sectionCache.entries.get(platformType.name)?.let { return Outcome.Success(it) }

        val result = retrofitRunner.execute(sectionResponseToSection) {
            val settingsKey = when (platformType) {
                // Only Mobile picks its key by build type, and Debug and Staging share the DEV
                // settings.
                PlatformType.Mobile -> when (buildTypeProvider.provide()) {
                    BuildType.Release -> "mobileHomeSettings_V07"
                    BuildType.Debug -> "mobileHomeSettingsDEV_V07"
                    BuildType.Staging -> "mobileHomeSettingsDEV_V07"
                }

                PlatformType.Auto -> "mobileHomeSettingsAuto_V01"
                PlatformType.Automotive -> "mobileHomeSettingsAutomotive_V01"
                PlatformType.Sdk -> "mobileHomeSettingsLibrary_V07"
            }
            // Only Staging sends a timestamp: the current local time in the yyyy-MM-dd'T'HH:mm:ss
            // pattern, with no zone or offset. Every other build passes null.
            val now = if (buildTypeProvider.provide() == BuildType.Staging) {
                ZonedDateTime.now().format(
                    DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )
            } else {
                null
            }
            norviniaStorageApi.getSections(settingsKey, now)
        }

        return when (result) {
            is Outcome.Success -> {
                val enriched = result.data.map { section ->
                    enrichSection(section)
                }
                // fetchItems turns a failure into an empty result, so nothing is cached while any
                // section with an itemsUrl has no items, and the next call goes to the network again.
                if (enriched.none { it.itemsUrl != null && it.items.isNullOrEmpty() }) {
                    sectionCache.putList(platformType, enriched)
                }
                Outcome.Success(enriched)
            }

            is Outcome.Failure -> result
        }
    }

    /**
     * Each response item is mapped with the same width and height ratios. A failed request gives
     * an empty list, which callers cannot tell apart from a successful response that had no items.
     */
    suspend fun fetchItems(
        url: String,
        widthRatio: Double?,
        heightRatio: Double?,
    ): List<SectionItem> {
        val itemsResponse = retrofitRunner.execute { norviniaApi.getItemsByUrl(url) }

        val items = when (itemsResponse) {
            is Outcome.Success -> {
                val items = itemsResponse.data.map { itemResponse ->
                    itemResponseToSectionItem.mapItem(itemResponse, widthRatio, heightRatio)
                }
                items
            }

            is Outcome.Failure -> {
                listOf()
            }
        }
        return items
    }

    /**
     * A section with no itemsUrl comes back unchanged and triggers no request. Otherwise the
     * copy's items are replaced, even when the fetch produced an empty list.
     */
    suspend fun enrichSection(section: Section3): Section3 {
        return section.itemsUrl?.let { url ->
            val items = fetchItems(url, section.widthRatio, section.heightRatio)
            section.copy(items = items)
        } ?: section
    }
}
