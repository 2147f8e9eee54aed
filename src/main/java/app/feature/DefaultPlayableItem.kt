package app.feature

import app.model.Playlist
import app.model.VerticalGradient
import music.analytics.events.ImageSource

/**
 * Data class equality compares all nine fields, including the nullable share URL and gradient.
 */
data class DefaultPlayableItem(
    override val playlistId: String,
    override val playlistRequest: Playlist.PlaylistRequest,
    override val text: String,
    override val imageUrl: ImageSource,
    override val shareUrl: String?,
    override val sectionTitle: String,
    override val sectionIndex: Int,
    override val playlistIndex: Int,
    override val verticalGradient: VerticalGradient?
) : ComponentConfig
