/*
 * Binds a mapper and a fixed refresh flag, so callers map an item simply by invoking the action.
 */
package app.media.browse

import android.support.v4.media.MediaMetadataCompat
import app.model.MediaItem2

class PlaylistLoadAction(
    private val loader: MediaItemMapper,
    private val refresh: Boolean
) {
    suspend operator fun invoke(request: MediaItem2): MediaMetadataCompat {
        return loader.toMediaMetadata(request, refresh)
    }
}
