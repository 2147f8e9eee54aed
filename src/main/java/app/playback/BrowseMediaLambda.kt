/*
 * Maps a media browser ID to browsable items and hands them to the callback: the automotive root
 * lists top-menu categories, the root and home IDs flatten each loaded section's playlist items,
 * traffic fetches a weather/traffic playlist, and other IDs load children.
 */
package app.playback

import android.support.v4.media.MediaBrowserCompat
import app.media.mediaId
import app.media.toMediaItem
import app.model.Playlist
import music.analytics.events.TopMenuItem

suspend fun MediaBrowserRepository.browseMedia(mediaId: String, callback: (List<MediaBrowserCompat.MediaItem>) -> Unit) {
    when (mediaId) {
        "root_automotive" -> callback(
            TopMenuItem.values().map { topMenuCategoryToMediaItem.transform(it) }
        )
        "root" ->
            loadSections().map {
                sectionToMediaItem.loadPlaylist(it) { id -> urlMediaId(id) }
            }.flatten().let(callback)
        "__HOME__" ->
            loadSections().map {
                sectionToMediaItem.loadPlaylist(it) { id -> urlMediaId(id) }
            }.flatten().let(callback)
        "__TRAFFIC__" -> {
            // Each traffic item's ID gets a fixed prefix with a literal dollar sign, so "42"
            // becomes "__TRAFFIC_MEDIA_ID__$:::42"; a null ID stays null.
            fetchPlaylist(Playlist.PlaylistRequest.WeatherTraffic("")).let {
                callback(
                    convertToMetadata(it).map { metadata ->
                        metadata.toMediaItem(metadata.mediaId?.let { id -> "__TRAFFIC_MEDIA_ID__\$:::" + id })
                    }
                )
            }
        }
        "__RECENTLY_PLAYED__" -> {
            loadChildren("Recently Played", mediaId).let(callback)
        }
        else -> {
            loadChildren(mediaId, mediaId).let(callback)
        }
    }
}
