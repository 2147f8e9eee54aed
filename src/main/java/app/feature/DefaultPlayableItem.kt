/*
 * Adapts a playlist entry to ComponentConfig by returning its own fields through that interface's
 * getters, with playlistIndex defaulting to 0 and verticalGradient to null.
 */
package app.feature

import app.model.Playlist
import app.model.VerticalGradient
import music.analytics.events.ImageSource

data class PlayableItem(
    val playlistId: String,
    private val playlistRequest: Playlist.PlaylistRequest,
    val text: String,
    val imageUrl: ImageSource,
    val shareUrl: String?,
    val sectionTitle: String,
    val sectionIndex: Int,
    val playlistIndex: Int = 0,
    val verticalGradient: VerticalGradient? = null
) : ComponentConfig {
    /**
     * Reports the section index under the flags getter, not a bit set.
     */
    override fun getFlags() = sectionIndex

    override fun getExtra() = verticalGradient

    /**
     * The request is private, so callers can reach it only through this override.
     */
    override fun getPlaylistRequest() = playlistRequest

    override fun getTitle() = text

    override fun getTheme() = imageUrl

    override fun getId2() = playlistId

    override fun getName() = sectionTitle

    override fun getToken() = shareUrl

    override fun getVersion() = playlistIndex
}
