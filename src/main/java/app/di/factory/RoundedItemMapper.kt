/*
 * Maps each entry of a Section3 to a RoundedItem that uses only the section's width ratio, with a
 * PlayableItem recording the section title, section index and the entry's list position.
 */
package app.di.factory

import android.net.Uri
import app.feature.PlayableItem
import app.home.items.RoundedItem
import app.model.Section3
import music.analytics.events.ImageSource
import javax.inject.Inject

class RoundedItemMapper @Inject constructor() {
    /**
     * The id leaves out the section index, so the same title and entry name in two different
     * sections produce equal ids.
     */
    fun createItems(
            from: Section3, showInCarousel: Boolean): List<RoundedItem> = from.items.mapIndexed { index, it ->
        RoundedItem((from.title + it.name).hashCode().toLong(),
                from.widthRatio,
                showInCarousel,
                PlayableItem(
                        it.id,
                        it.playlistRequest,
                        it.name,
                        ImageSource.UriImageSource(Uri.parse(it.image.thumbnail)),
                        it.shareUrl,
                        from.title,
                        sectionIndex = from.index,
            playlistIndex = index
                ))
    }

}
