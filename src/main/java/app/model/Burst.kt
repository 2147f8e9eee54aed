/*
 * Immutable record of one audio item: metadata, stream and audio URIs, remote images, its
 * BurstSource, styling, and optional playback window, ad and call-to-action data.
 */
package app.model

import org.threeten.bp.ZonedDateTime

/**
 * Stores duration as a Double and durationInMs as a Long, each kept independently exactly as
 * given.
 */
data class Burst(
    val id: String,
    val title: String,
    val creationDate: ZonedDateTime,
    val duration: Double,
    val isFavorite: Boolean,
    val durationInMs: Long,
    val sourceName: String,
    val category: String?,
    val playlistId: Long,
    val showName: String,
    val streamUri: String?,
    val audioUri: String,
    val imageUris: List<ContentUri.RemoteUri>,
    val source: BurstSource,
    val shareUri: String,
    val color: BackgroundStyle,
    val keywords: List<String>,
    val network: String?,
    val playbackWindow: PlaybackWindow?,
    val adUrl: String?,
    val advertisement: Advertisement?,
    val ctaData: CtaData?
)
