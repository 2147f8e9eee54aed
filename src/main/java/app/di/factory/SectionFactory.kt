/*
 * Pairs a list of already built Groupie items with an optional header to form a Section; the
 * injected mappers are held as public properties, but createSection itself does not call them.
 */
package app.di.factory

import app.home.items.HeaderItem
import app.home.items.ThemeColor
import app.model.Section3
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import javax.inject.Inject

class SectionFactory @Inject constructor(
        val gridMapper: GridItemMapper,
        val singleMapper: SingleItemMapper,
        val verticalMapper: VerticalItemMapper,
        val roundedCarouselMapper: RoundedCarouselMapper,
        val horizontalCarouselMapper: HorizontalCarouselMapper
) {
    fun createSection(section: Section3, items: List<Item<*>>, themeColor: ThemeColor?, callback: (String) -> Unit): Section {
        // With showTitle false the Section gets no header, and showButton, buttonText, subtitle,
        // themeColor and callback are all ignored.
        val header: HeaderItem? = if (section.showTitle) {
            val id = (section.title + section.buttonText + section.subtitle).hashCode()
            HeaderItem(section.title, id.toLong(),
                    section.showButton,
                    section.buttonText,
                    section.subtitle,
                    themeColor,
                    callback)
        } else {
            null
        }
        return Section(header, items)
    }
}
