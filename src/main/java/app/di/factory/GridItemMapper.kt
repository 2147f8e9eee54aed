/*
 * Turns each entry of a Section3 into an equally sized grid cell wrapping a PlayableItem, keeping
 * the entry's list position and the section's index alongside the section title.
 */
package app.di.factory

import android.net.Uri
import app.feature.PlayableItem
import app.home.items.EquallySizedGridItem
import app.model.Section3
import music.analytics.events.ImageSource
import javax.inject.Inject

class GridItemMapper @Inject constructor() {
    /**
     * The id hashes only the section title plus the entry name, so two entries with the same name
     * in one section share an id.
     */
    fun createItems(from: Section3): List<EquallySizedGridItem> =
            from.items.mapIndexed { index, sectionItem ->
                EquallySizedGridItem((from.title + sectionItem.name).hashCode().toLong(),
                        PlayableItem(sectionItem.id, sectionItem.playlistRequest,
                                sectionItem.name, ImageSource.UriImageSource(Uri.parse(sectionItem.image.thumbnail)),
                                sectionItem.shareUrl,
                                from.title,
                                sectionIndex = from.index,
                                playlistIndex = index
                        ))
            }
}
