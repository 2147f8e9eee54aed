package app.di.viewmodel

import app.base.PlaylistUiMappers
import app.model.NavTab
import app.model.Section2
import app.popupmenu.HomeMenuItem
import com.norvinia.playlists.R
import kotlinx.coroutines.launch

class MenuItemHandler(private val viewModel: PlaylistsViewModel) : (HomeMenuItem) -> Unit {
    override operator fun invoke(popupMenuItem: HomeMenuItem) {
        // Logged before dispatch, so every chosen item is recorded under the Playlists tab,
        // whatever its branch does.
        PlaylistUiMappers.logMenuAction(viewModel.logger, popupMenuItem, NavTab.Playlists)
        when (popupMenuItem) {
            is HomeMenuItem.PlayMenuItem -> {
                viewModel.loadSection(popupMenuItem.playableItem)
            }
            is HomeMenuItem.ShareMenuItem -> {
                with(popupMenuItem.playableItem) {
                    // Share texts are fetched inside the coroutine; if buildPlaylistText returns
                    // null, nothing is shared.
                    viewModel.launch {
                        val texts = viewModel.shareTexts()
                        PlaylistUiMappers.buildPlaylistText(
                            texts,
                            playlist.playlistId,
                            token
                        )?.let {
                            viewModel.urlOpener.share(
                                it,
                                viewModel.resourceProvider.getString(
                                    R.string.share_playlist_subject,
                                    playlist.playlistId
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
                            PlaylistUiMappers.toPlayHistoryItem(popupMenuItem.playableItem, true)
                        )
                    }
                }
            }
            is HomeMenuItem.ConfigureMenuItem -> {
                // Configure only emits LoadingSection and passes no item data along.
                viewModel.navigationEvents.value = Section2.LoadingSection
            }
        }
    }
}
