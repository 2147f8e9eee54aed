/*
 * Turns one SectionResponse into a Section3 at a given position. The layout and content-type
 * strings become enums, and each item is mapped through ItemResponseToSectionItem with the
 * section's width and height ratios.
 */
package app.lists.wrap

import app.model.LayoutStyle
import app.model.NavDestination
import app.model.Section3
import com.norvinia.data.network.models.SectionResponse
import javax.inject.Inject

class SectionResponseToSection @Inject constructor(private val itemMapper: ItemResponseToSectionItem){
    internal fun mapSection(section: SectionResponse, sectionIndex: Int) : Section3 {
        val title = section.title
        val id = section.sectionID
        val showTitle = section.showTitle
        // Unknown or missing layout strings fall back to Grid, the same as "grid".
        val layout = when(section.layout){
            "vertical" -> LayoutStyle.Vertical
            "single" -> LayoutStyle.Single
            "roundedHorizontal" -> LayoutStyle.RoundedHorizontal
            "grid" -> LayoutStyle.Grid
            "horizontal" -> LayoutStyle.Horizontal
            else -> LayoutStyle.Grid
        }
        // Any exception from an item mapping propagates out of mapSection, so the section is not
        // built.
        val items = section.items.map { item -> itemMapper.mapItem(item, section.widthRatio, section.heightRatio) }
        val buttonName = section.subtitle
        val showSeeAll = section.showButton
        val seeAllText = section.buttonText
        val widthRatio = section.widthRatio
        val heightRatio = section.heightRatio
        // Only "history" yields a navigation destination; every other content type gives null.
        val navDestination = when(section.contentType) {
            "history" -> NavDestination.History
            else -> null
        }
        val numberOfItems = section.numberOfItems
        // numberOfItems is passed on only as perColumns: a null count becomes Int.MAX_VALUE, while
        // a count of 4 passes as 4.
        val perColumns = numberOfItems ?: Int.MAX_VALUE
        val itemsUrl = section.itemsContentURL
        val displayData = Section3(sectionIndex, id, title, showTitle, layout,items, buttonName, showSeeAll, seeAllText, widthRatio, heightRatio, navDestination, itemsUrl, perColumns)
        return displayData
    }
}
