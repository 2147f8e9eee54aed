/*
 * Maps every entry of a Section3 to a HorizontalItem sized by the section's width and height
 * ratios, carrying a PlayableItem with the section index, the entry's list position and its
 * vertical gradient.
 */
package app.di.factory

import android.net.Uri
import app.feature.PlayableItem
import app.home.items.HorizontalItem
import app.model.Section3
import music.analytics.events.ImageSource
import javax.inject.Inject

class HorizontalItemMapper @Inject constructor() {

    /**
     * showInCarousel is passed through as given, and HorizontalCarouselMapper calls this with
     * true. Ids hash title, section index and name, so a name repeated within one section yields
     * equal ids.
     */
    fun createItems(from: Section3, showInCarousel: Boolean): List<HorizontalItem> =
            from.items.mapIndexed { index, sectionItem ->
                HorizontalItem((from.title + from.index + sectionItem.name)
                        .hashCode().toLong(),
                        from.widthRatio, from.heightRatio, showInCarousel, PlayableItem(
                        sectionItem.id,
                        sectionItem.playlistRequest,
                        sectionItem.name,
                        ImageSource.UriImageSource(Uri.parse(sectionItem.image.thumbnail)),
                        sectionItem.shareUrl,
                        from.title,
                        sectionIndex = from.index,
                        playlistIndex = index,
                        verticalGradient = sectionItem.verticalGradient
                ))
            }
}
