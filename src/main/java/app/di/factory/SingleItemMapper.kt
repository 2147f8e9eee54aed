/*
 * Produces at most one SingleItem from a Section3, built from its first entry only; any further
 * entries are dropped.
 */
package app.di.factory

import android.net.Uri
import app.feature.PlayableItem
import app.home.items.SingleItem
import app.model.Section3
import music.analytics.events.ImageSource
import javax.inject.Inject

class SingleItemMapper @Inject constructor() {
    fun createItems(from: Section3): List<SingleItem> {
        // An empty section yields null here and so an empty list below. The entry name is passed
        // in the slot where the other mappers pass the section title, and no playlistIndex is
        // given.
        val item = from.items.firstOrNull()?.let {
            SingleItem((from.title + from.index + it.name).hashCode().toLong(),
                    from.heightRatio,
                    it.isIcon,
                    it.bottomText,
                    it.bottomTextAlignment,
                    PlayableItem(
                            it.id,
                            it.playlistRequest,
                            it.name,
                            ImageSource.UriImageSource(Uri.parse(it.image.thumbnail)),
                            it.shareUrl,
                            it.name,
                            sectionIndex = from.index
                    )
            )
        }
        return listOfNotNull(item)
    }

}
