/*
 * Shares the current burst: it stops if there is no burst or the queue is null, fetches a share
 * URL and share texts, and maps them to options. It then shares a lone option at once or publishes
 * a popup menu when there are several.
 */
package app.player.ui

import app.burst.bin.RefreshTask
import app.coroutines.DelayedLaunch
import app.model.BurstShareUrl
import app.model.ShareTexts
import app.share.model.ShareItem
import app.util.EventTracker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import music.analytics.events.ItemPopupMenu
import music.analytics.events.PopupView

internal class ShareLoadCoroutine(
    private val viewModel: PlayerViewModel,
    private val popupView: PopupView,
) {
    suspend operator fun invoke() {
        val burst = viewModel.currentBurst() ?: return
        val playlist = viewModel.burstPlayer.queueFlow().value ?: return
        // coroutineScope resumes only after everything launched inside it has finished, so the URL
        // is ready before the texts load.
        val shareUrl: BurstShareUrl = coroutineScope(
            DelayedLaunch(500L, WaitForFetchlingUrl(viewModel)) { viewModel.fetchPlaybackUrl(burst) }
        )
        val textsSource = viewModel.shareTextsSource
        // Share texts load on the source's io dispatcher, and the result comes back to the
        // caller's context.
        val shareTexts: ShareTexts = withContext(textsSource.dispatchers.io, RefreshTask(textsSource))
        shareTexts.run {
            val options = viewModel.shareMenuMapper.mapShareItem(this, burst, playlist, shareUrl)
            // Exactly one option is shared at once; an empty option list ends the call with
            // nothing shared or shown.
            if (options.size == 1) {
                options.first().run {
                    viewModel.urlOpener.share(shareText, shareSubject)
                    // Tracking needs a non-null play event, and this path always reports
                    // ShareType.Burst.
                    viewModel.buildPlayEvent(burst)?.let { event ->
                        viewModel.eventTracker.trackEvent(event, EventTracker.ShareType.Burst)
                    }
                }
            } else if (options.size > 1) {
                val itemSelected =
                    { type: ShareItem -> with(type) {
                        // The tracked share type follows the subtype of the item the user picks.
                        val shareType = when (this) {
                            is ShareItem.Burst -> EventTracker.ShareType.Burst
                            is ShareItem.Playlist -> EventTracker.ShareType.Playlist
                        }
                        viewModel.urlOpener.share(shareText, shareSubject)
                        viewModel.buildPlayEvent(burst)?.let { event ->
                            viewModel.eventTracker.trackEvent(event, shareType)
                        }
                    } }
                viewModel.shareMenuEvents.value =
                    ItemPopupMenu(
                        popups = options,
                        itemSelected = itemSelected,
                        anchor = popupView
                    )
            }
        }
    }
}
