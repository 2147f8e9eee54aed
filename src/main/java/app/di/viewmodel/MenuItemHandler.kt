/*
 * Acts on the entry picked from a popup menu. The choice is logged under the Playlists tab, and a
 * when on the entry type then does one of four things: plays the item, shares it, adds it to play
 * history, or switches navigation to the loading section. Share and add run in coroutines launched
 * on the view model, so invoke returns before that work finishes.
 */
package app.di.viewmodel

import app.base.logMenuAction
import app.base.playlistText
import app.base.toPlayHistoryItem
import app.model.NavTab
import app.model.Section2
import app.popupmenu.PopupMenuItem as HomeMenuItem
import com.norvinia.playlists.R
import kotlinx.coroutines.launch

class MenuItemHandler(private val viewModel: PlaylistsViewModel) : (HomeMenuItem) -> Unit {
    override operator fun invoke(popupMenuItem: HomeMenuItem) {
        viewModel.logger.logMenuAction(popupMenuItem, NavTab.Playlists)
        when (popupMenuItem) {
            is HomeMenuItem.PlayMenuItem -> {
                viewModel.onItemSelected(popupMenuItem.playableItem)
            }
            is HomeMenuItem.ShareMenuItem -> {
                // Inside this block, title and token are read from the playable item.
                with(popupMenuItem.playableItem) {
                    // Share texts are fetched inside the coroutine; if playlistText returns
                    // null, nothing is shared.
                    viewModel.launch {
                        val texts = viewModel.getShareTexts()
                        texts.playlistText(
                            title,
                            token
                        )?.let {
                            // The share subject is the share_playlist_subject string with the
                            // item's title filled in.
                            viewModel.urlOpener.share(
                                it,
                                viewModel.resourceProvider.getFormattedString(
                                    R.string.share_playlist_subject,
                                    title
                                )
                            )
                        }
                    }
                }
            }
            is HomeMenuItem.AddToPlaylistMenuItem -> {
                with(popupMenuItem.playableItem) {
                    viewModel.launch {
                        viewModel.addPlayHistoryItem(
                            popupMenuItem.playableItem.toPlayHistoryItem(true)
                        )
                    }
                }
            }
            is HomeMenuItem.ConfigureMenuItem -> {
                // Posting LoadingSection hands the configure action to whatever observes
                // navigationEventBus.
                viewModel.navigationEventBus.value = Section2.LoadingSection
            }
        }
    }
}
