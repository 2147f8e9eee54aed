/*
 * Turns section updates into lists of section labels and hands them to the event tracker.
 * updateInBackground runs on the computation dispatcher and routes each update kind to its own
 * tracker call. getSectionLabels uses the flat positions from computeItemPositions to find the
 * covered sections.
 */
package app.di

import app.di.SectionEvents.SectionUpdate
import app.di.SectionEvents.SectionUpdate.SectionAdded
import app.di.SectionEvents.SectionUpdate.SectionChanged
import app.di.SectionEvents.SectionUpdate.SectionRemoved
import app.feature.ComponentConfig
import app.home.items.HeaderItem
import app.model.AppDispatchers
import app.util.EventTracker
import com.xwray.groupie.Section
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SectionDispatcher @Inject constructor(
    private val appDispatchers: AppDispatchers,
    private val eventLogger: EventTracker
) {

    /**
     * Any Exception thrown by dispatch is logged as non-fatal instead of reaching the caller.
     */
    suspend fun updateInBackground(update: SectionUpdate, sections: List<Section>) {
        withContext(appDispatchers.computationDispatcher) {
            try {
                dispatch(update, sections)
            } catch (e: Exception) {
                eventLogger.logNonFatalException(e)
            }
        }
    }

    private fun dispatch(update: SectionUpdate, sections: List<Section>) {
        // Added, removed and changed updates go to trackSearchResults, setQueries and setSources
        // respectively.
        when (update) {
            is SectionAdded -> eventLogger.trackSearchResults(getSectionLabels(sections, update))
            is SectionRemoved -> eventLogger.setQueries(getSectionLabels(sections, update))
            is SectionChanged -> eventLogger.setSources(getSectionLabels(sections, update))
        }
    }

    // Labels of the sections lying fully between the update's start and end positions.
    fun getSectionLabels(sections: List<Section>, update: SectionUpdate): List<String> =
        update.startPosition()?.let { startPosition ->
            val itemPositions = computeItemPositions(sections)
            // If the start lies in no section, the list below is null and the whole result becomes
            // an empty list.
            val startSectionIndex = itemPositions.indexOfFirst { startPosition in it }
            val updateRangePositions = itemPositions.firstOrNull { startPosition in it }
            val startPositionIndex = updateRangePositions?.indexOf(startPosition)

            // A start that is not its section's first item leaves that section only partly
            // covered, so counting begins at the next section. For item counts [2,0,3], start 1 is
            // index 1 of section 0, giving bucket 1.
            startPositionIndex
                ?.let { if (it != 0) startSectionIndex + 1 else startSectionIndex }
                ?.let { startIndexBucket ->
                    update.endPosition()?.let { endPosition ->
                        val itemPositionRanges = computeItemPositions(sections)
                        val endSectionIndex = itemPositionRanges.indexOfFirst { endPosition in it }
                        val updateRangePositions = itemPositionRanges.firstOrNull { endPosition in it }

                        // An end that is not its section's last item steps back one section. End 4
                        // is the last of [2,3,4], so the bucket stays 2.
                        val endIndexBucket = updateRangePositions?.let { positions ->
                            if (positions.indexOf(endPosition) != positions.size - 1) endSectionIndex - 1
                            else endSectionIndex
                        }

                        endIndexBucket?.let {
                            when {
                                // This happens when start and end both fall inside the middle of
                                // one section.
                                startIndexBucket > endIndexBucket -> listOf()
                                else -> sections
                                    .slice(startIndexBucket..endIndexBucket)
                                    .mapNotNull { section ->
                                        when (section.itemCount) {
                                            // Empty sections and first items of other types are
                                            // dropped, so slice 1..2 in the example yields only
                                            // section 2's label.
                                            0 -> null
                                            else -> when (val item = section.getItem(0)) {
                                                is HeaderItem -> item.title
                                                is ComponentConfig -> item.getName()
                                                else -> null
                                            }
                                        }
                                    }
                            }
                        }
                    }
                }
        } ?: listOf()

    // Adapter positions of the items of each section, in section order.
    fun computeItemPositions(sections: List<Section>): MutableList<List<Int>> {
        val positions = mutableListOf<List<Int>>()
        // Positions continue after the last position of the nearest earlier non-empty section,
        // starting at 0. Empty sections get empty lists, so counts [2,0,3] give
        // [[0,1],[],[2,3,4]].
        sections.forEach { section ->
            val lastStart =
                positions.lastOrNull { it.isNotEmpty() }?.last() ?: -1
            val startPos: List<Int> = mutableListOf<Int>().apply {
                repeat(section.itemCount) { i ->
                    add(i + lastStart + 1)
                }
            }
            positions.add(startPos)
        }
        return positions
    }
}
