/*
 * Builds an ExoPlayer media item from a domain item and stores its metadata, mapped without the
 * icon, as the tag so the metadata travels with the item.
 */
package app.media.browse

import app.media.mimeType
import app.model.MediaItem2
import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject

class MediaItemLoader @Inject constructor(
        private val mediaItemToMediaMetadataCompat: MediaItemMapper
) {

    suspend fun createMediaItem(mediaItem2: MediaItem2): MediaItem {
        val metadata = mediaItemToMediaMetadataCompat.toMediaMetadata(mediaItem2, includeIcon = false)
        // With no playback window the clip runs from 0 to Long.MIN_VALUE, which ExoPlayer reads as
        // the end of the source, so the whole stream plays.
        return MediaItem.Builder()
                .setMediaId(mediaItem2.id)
                .setUri(mediaItem2.mediaUri.url)
                .setMimeType(mediaItem2.mediaUri.mimeType)
                .setClipStartPositionMs(mediaItem2.playbackWindow?.startTime ?: 0L)
                .setClipEndPositionMs(mediaItem2.playbackWindow?.endTime ?: Long.MIN_VALUE)
                .setTag(metadata)
                .build()
    }
}
