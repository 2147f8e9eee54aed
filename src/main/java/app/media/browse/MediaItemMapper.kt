/*
 * Converts an app media item into MediaMetadataCompat for the media browser, building it on the IO
 * dispatcher, where the optional album art lookup also runs. Identity and display text are copied
 * directly, the item's playable or browsable state becomes a flag, and playback window times go
 * into custom extension keys.
 */
package app.media.browse

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import app.image.AlbumArtLoader
import app.model.AppConfiguration
import app.model.AppDispatchers
import app.model.MediaItem2 as MediaItem
import app.media.toUri
import javax.inject.Inject
import kotlinx.coroutines.withContext

class MediaItemMapper @Inject constructor(
        private val context: Context,
        private val appDispatchers: AppDispatchers,
        private val appConfiguration: AppConfiguration) {

    /**
     * With includeIcon false the album art lookup is skipped; with it true, the icon URI is
     * written only if the loader returns an image.
     */
    suspend fun toMediaMetadata(feedElement: MediaItem, includeIcon: Boolean): MediaMetadataCompat {
        return withContext(appDispatchers.ioDispatcher) {
            val builder = MediaMetadataCompat.Builder().apply {
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, feedElement.id)
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, feedElement.title)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, feedElement.displayTitle)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, feedElement.displaySubtitle)
                if (includeIcon) {
                    AlbumArtLoader
                            .loadFirstAlbumArtUri(context, feedElement.imageUris, appConfiguration.authorities)
                            ?.toUri()
                            ?.toString()?.let { imageUri ->
                                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUri)
                            }
                }

                // The media URI is always written from the item's mediaUri url, unlike the icon,
                // which may be absent.
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, feedElement.mediaUri.url)
                // Playable items get FLAG_PLAYABLE and all others get FLAG_BROWSABLE, so each item
                // carries exactly one of the two, stored as a long.
                putLong("com.norvinia.media.extensions.METADATA_KEY_MEDIAITEM_FLAGS",
                        if (feedElement.isPlayable) MediaBrowserCompat.MediaItem.FLAG_PLAYABLE.toLong()
                        else MediaBrowserCompat.MediaItem.FLAG_BROWSABLE.toLong())
                // Start and end times are only written when a playback window is present.
                feedElement.playbackWindow?.let {
                    it.startTime.let {
                        putLong("com.norvinia.media.extensions.METADATA_KEY_MEDIAITEM_MEDIA_START_TIME", it)
                    }
                    it.endTime.let {
                        putLong("com.norvinia.media.extensions.METADATA_KEY_MEDIAITEM_MEDIA_END_TYPE", it)
                    }
                }
            }
            builder.build()
        }
    }

}
