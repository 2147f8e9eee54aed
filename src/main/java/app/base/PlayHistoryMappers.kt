/*
 * Reads what play history and the player need from a playlist request: whether autoplay is on, its
 * source type and its identifying string. It also reads a colour's raw value.
 */
package app.base

import app.model.ColorValue
import app.model.Playlist
import app.player.factory.source.SourceType as PlayerSourceType

/**
 * Only Url requests carry the flag; every other request type gives false.
 */
fun Playlist.PlaylistRequest.isAutoPlayOn() = (this as? Playlist.PlaylistRequest.Url)?.showPlaylistKeyword ?: false
/**
 * Only Url and AsyncPersonal requests are accepted. Any other type throws.
 */
fun Playlist.PlaylistRequest.toSourceType(): PlayerSourceType = when(this) {
    is Playlist.PlaylistRequest.Url -> PlayerSourceType.Url
    is Playlist.PlaylistRequest.AsyncPersonal -> PlayerSourceType.AsyncPersonal
    else -> throw IllegalArgumentException("Unsupported type of playlist")
}
/**
 * Throws for request types other than Url and AsyncPersonal.
 */
fun getPlaylistUrl(playlistRequest: Playlist.PlaylistRequest) = when (playlistRequest) {
    is Playlist.PlaylistRequest.Url -> playlistRequest.url
    is Playlist.PlaylistRequest.AsyncPersonal -> playlistRequest.title
    else -> throw IllegalArgumentException("Unsupported type of playlist")
}
/**
 * A resource colour has no raw value here and gives null; a raw colour is widened to Long.
 */
fun ColorValue.getOptionalLong(): Long? = when (this) {
    is ColorValue.ResourceColor -> null
    is ColorValue.RawColor -> color.toLong()
}
