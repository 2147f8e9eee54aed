/*
 * Describes one item inside a section, including image, playlist request, optional size ratios and
 * optional bottom text with alignment.
 */
package app.model

/**
 * The widthRatio and heightRatio are nullable doubles, so callers must handle a missing ratio.
 */
data class SectionItem(
    val id: String,
    val name: String,
    val image: SectionImage,
    val description: String,
    val playlistRequest: Playlist.PlaylistRequest,
    val active: Boolean,
    val shareUrl: String?,
    val widthRatio: Double?,
    val heightRatio: Double?,
    val verticalGradient: VerticalGradient?,
    val isIcon: Boolean?,
    val bottomText: String?,
    val bottomTextAlignment: Alignment?
)
