/*
 * Describes one media entry, with its display texts, artwork, stream address and optional playback
 * window.
 */
package app.model

/**
 * When the optional notificationImage or playbackWindow is absent, the field holds null.
 */
data class MediaItem2(
    val id: String,
    val title: String,
    val displayTitle: String,
    val displaySubtitle: String,
    val notificationImage: ContentUri.RemoteUri?,
    val imageUris: List<ContentUri.RemoteUri>,
    val mediaUri: MediaUri,
    val isPlayable: Boolean,
    val playbackWindow: PlaybackWindow?
)
