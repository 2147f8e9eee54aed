/*
 * Turns share texts, a burst, its playlist and an optional burst URL into up to two share items,
 * burst first and playlist second. The burstText and playlistText extensions on ShareTexts supply
 * the text, and the resource provider formats each subject around the title.
 */
package app.player.viewmodel

import app.feature.ResourceProvider
import app.base.burstText
import app.base.playlistText
import app.model.Burst
import app.model.BurstShareUrl
import app.model.Playlist
import app.model.ShareTexts
import app.share.model.ShareItem
import com.norvinia.player.R
import javax.inject.Inject

/**
 * Example: if playlistText returns "" and burstText returns text, only a ShareItem.Burst comes
 * back. A null burstShareUrl passes a null short URL to burstText rather than dropping the burst
 * item.
 */
class ShareItemFactory @Inject constructor(private val resourceProvider: ResourceProvider) {

    // Builds the burst and playlist share items, skipping any whose share text is missing or empty.
    fun createShareItems(
        shareTexts: ShareTexts,
        burst: Burst,
        playlist: Playlist,
        burstShareUrl: BurstShareUrl?
    ): List<ShareItem> = listOf(
        shareTexts.burstText(burst.title, burstShareUrl?.shortUrl)?.takeIf { it.isNotEmpty() }
            ?.let { burstText ->
                ShareItem.Burst(
                    shareText = burstText,
                    shareSubject = resourceProvider.getFormattedString(
                        R.string.player_share_burst_subject,
                        burst.title
                    )
                )
            },
        shareTexts.playlistText(playlist.title, playlist.shareUrl)?.takeIf { it.isNotEmpty() }
            ?.let { playlistText ->
                ShareItem.Playlist(
                    shareText = playlistText,
                    shareSubject = resourceProvider.getFormattedString(
                        R.string.player_share_playlist_subject,
                        playlist.title
                    )
                )
            })
        .filterNotNull()
}
