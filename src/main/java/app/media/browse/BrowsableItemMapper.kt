/*
 * Turns a top-menu entry into a browsable, not playable, media-browser node that a client opens to
 * list its children. The entry's route becomes the media id that later browse requests carry back.
 */
package app.media.browse

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import app.media.resourceIdToUri
import app.feature.ResourceProvider
import app.util.Mapper
import javax.inject.Inject
import music.analytics.events.TopMenuItem

class BrowsableItemMapper @Inject constructor(
    val resourceProvider: ResourceProvider
): Mapper<TopMenuItem, MediaBrowserCompat.MediaItem> {
    /**
     * Title and icon are resolved from resource ids through the injected provider each time an
     * entry is mapped.
     */
    override fun transform(from: TopMenuItem): MediaBrowserCompat.MediaItem {
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setTitle(resourceProvider.getString(from.titleRes))
                .setIconUri(resourceProvider.context.resourceIdToUri(from.iconRes))
                .setMediaId(from.route)
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
        )
    }
}
