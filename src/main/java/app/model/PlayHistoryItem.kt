/*
 * Records one played playlist with its timestamp, the request needed to reopen it, and whether the
 * user added it.
 */
package app.model

import org.threeten.bp.ZonedDateTime

data class PlayHistoryItem(
    val playlistId: String,
    val name: String,
    val imageUrl: ContentUri?,
    val zonedDateTime: ZonedDateTime,
    val request: Playlist.PlaylistRequest,
    val verticalGradient: VerticalGradient?,
    val shareUrl: String?,
    val addedByUser: Boolean
)
