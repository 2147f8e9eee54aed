/*
 * Wraps a whole Section3 into one horizontal carousel row whose children come from
 * HorizontalItemMapper with the carousel flag set, passing the click and long-click callbacks
 * through unchanged.
 */
package app.di.factory

import app.feature.ComponentConfig
import app.home.items.HorizontalCarouselItem
import app.model.Section3
import app.popupmenu.LongClickValue
import javax.inject.Inject

class HorizontalCarouselMapper @Inject constructor(private val horizontalMapper: HorizontalItemMapper) {

    fun createItems(from: Section3, itemCallback: ((ComponentConfig) -> Unit)?, longClickCallback: ((LongClickValue) -> Unit)?):List<HorizontalCarouselItem> {
        // Always a one-element list; the id mixes title and section index so sections with equal
        // titles still differ.
        return listOf(HorizontalCarouselItem((from.title + from.index).hashCode().toLong(),
                horizontalMapper.createItems(from, true),
                itemCallback,
                longClickCallback))
    }

}
