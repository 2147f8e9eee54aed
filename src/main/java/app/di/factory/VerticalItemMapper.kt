/*
 * Maps every entry of a Section3 to a VerticalItem showing the entry's description, with a
 * PlayableItem tagged with the section title, section index and the entry's position in the list.
 */
package app.di.factory

import android.net.Uri
import app.feature.PlayableItem
import app.home.items.VerticalItem
import app.model.Section3
import music.analytics.events.ImageSource
import javax.inject.Inject

class VerticalItemMapper @Inject constructor() {

    /**
     * Ids hash title, section index and name; the second entry, for example, gets playlistIndex 1,
     * and two same-named entries in one section share an id.
     */
    fun createItems(from: Section3): List<VerticalItem> =
            from.items.mapIndexed { index, it ->
                VerticalItem(
                        (from.title + from.index + it.name).hashCode().toLong(),
                        it.description,
                        PlayableItem(
                                it.id,
                                it.playlistRequest,
                                it.name,
                                ImageSource.UriImageSource(Uri.parse(it.image.thumbnail)),
                                it.shareUrl,
                                from.title,
                                sectionIndex = from.index,
                                playlistIndex = index
                        )
                )
            }
}
