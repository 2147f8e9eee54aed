/*
 * Runs a search playlist request through the repository, converts the result to browser media
 * items and delivers the list once to onResult.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaBrowserCompat
import app.media.mediaId
import app.media.toMediaItem
import app.model.Playlist.PlaylistRequest

class SearchResultsLoader(
    private val repository: MediaBrowserRepository,
    private val query: String,
    private val onResult: (List<MediaBrowserCompat.MediaItem>) -> Unit,
) {
    /**
     * Suspends through both repository calls; if either one throws, onResult is never called.
     */
    suspend fun load() {
        val request = PlaylistRequest.Search(query)
        val playlist = repository.fetchPlaylist(request)
        val queue = repository.convertToMetadata(playlist)
        // For example, the query rock and the item id 42 give the id
        // __SEARCH_MEDIA_ID__:::rock:::42.
        val result = queue.map {
            // Search results get an id that carries the query; items without an id keep none
            val mediaId = it.mediaId?.let { id -> "__SEARCH_MEDIA_ID__:::${query}:::${id}" }
            it.toMediaItem(mediaId)
        }
        onResult(result)
    }
}
