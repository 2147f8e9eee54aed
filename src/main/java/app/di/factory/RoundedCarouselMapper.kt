/*
 * Builds the single carousel row for a rounded-style Section3, filling it with RoundedItemMapper
 * output flagged for carousel display; the id hashes title plus section index, and both callbacks
 * are forwarded unchanged.
 */
package app.di.factory

import app.feature.ComponentConfig
import app.home.items.HorizontalCarouselItem
import app.model.Section3
import app.popupmenu.LongClickValue
import javax.inject.Inject

class RoundedCarouselMapper @Inject constructor(private val roundedMapper: RoundedItemMapper) {
    fun createItems(from: Section3, itemCallback: ((ComponentConfig) -> Unit)?, longClickCallback: ((LongClickValue) -> Unit)?):List<HorizontalCarouselItem> = listOf(HorizontalCarouselItem((from.title + from.index).hashCode().toLong(), roundedMapper.createItems(from, true), itemCallback, longClickCallback))
}
