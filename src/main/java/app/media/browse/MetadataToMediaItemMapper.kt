/*
 * Rebuilds an ExoPlayer media item from stored MediaMetadataCompat and keeps that metadata as the
 * item's tag.
 */
package app.media.browse

import android.support.v4.media.MediaMetadataCompat
import app.media.mediaId
import app.media.mimeType
import app.media.parseUri
import app.model.MediaUri
import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject

class MetadataToMediaItemMapper @Inject constructor(
) {

    /**
     * A missing URI leaves both uri and mime type null, and a missing media id becomes an empty
     * string. getLong returns 0 for absent keys, so the clip starts at 0, and any end at or below
     * 0 becomes Long.MIN_VALUE, which means play to the end.
     */
    fun toMediaItem(metadata: MediaMetadataCompat): MediaItem {
        return MediaItem.Builder()
            .setUri(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.parseUri())
            .setMediaId(metadata.mediaId.orEmpty())
            .setMimeType(
                metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.parseUri()
                    ?.let { MediaUri.fromUrl(it.toString()).mimeType }
            )
            .setTag(metadata)
            .setClipStartPositionMs(metadata.getLong("com.norvinia.media.extensions.METADATA_KEY_MEDIAITEM_MEDIA_START_TIME"))
            .setClipEndPositionMs(
                metadata.getLong("com.norvinia.media.extensions.METADATA_KEY_MEDIAITEM_MEDIA_END_TYPE").takeIf { it > 0L } ?: Long.MIN_VALUE
            )
            .build()
    }
}
