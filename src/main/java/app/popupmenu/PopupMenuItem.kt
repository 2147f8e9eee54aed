/*
 * Defines the popup menu entries, each tying a string and a drawable resource to the
 * ComponentConfig it acts on, plus a factory that picks which entries to show; the ResourceIds
 * overrides hand those two ids to callers.
 */
package app.popupmenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.feature.ComponentConfig
import app.model.Playlist
import com.norvinia.home_items.R
import music.analytics.events.ResourceIds

sealed class PopupMenuItem(@StringRes val titleRes: Int,
                           @DrawableRes val iconRes: Int) : ResourceIds {
    abstract val playableItem: ComponentConfig

    class PlayMenuItem(override val playableItem: ComponentConfig) : PopupMenuItem(
            R.string.menu_popup_play, R.drawable.ic_menu_play)

    class ShareMenuItem(override val playableItem: ComponentConfig) : PopupMenuItem(
            R.string.menu_popup_share, R.drawable.ic_menu_share)

    class AddToPlaylistMenuItem(override val playableItem: ComponentConfig) : PopupMenuItem(
            R.string.menu_popup_add_to_my_playlists, R.drawable.ic_menu_playlist_add)

    class ConfigureMenuItem(override val playableItem: ComponentConfig) : PopupMenuItem(
            R.string.menu_popup_configure, R.drawable.ic_menu_configure)

    class MenuItemFactory {

        fun createMenuItems(playableItem: ComponentConfig,
                            includeAddToPlaylist: Boolean): List<PopupMenuItem> {
            // Async personal playlists get Play and Configure but never Share; any other playlist
            // gets Play, plus Share only when a token is present. In both branches Play comes
            // first and Add to playlist is appended last, only when includeAddToPlaylist is true.
            return when (playableItem.playlistRequest is Playlist.PlaylistRequest.AsyncPersonal) {
                true -> {
                    listOfNotNull(PlayMenuItem(playableItem),
                            ConfigureMenuItem(playableItem),
                            AddToPlaylistMenuItem(playableItem).takeIf { includeAddToPlaylist })
                }
                false -> {
                    listOfNotNull(PlayMenuItem(playableItem),
                            ShareMenuItem(playableItem).takeIf { playableItem.token != null },
                            AddToPlaylistMenuItem(playableItem).takeIf { includeAddToPlaylist })
                }
            }
        }
    }

    companion object {
        /**
         * A single shared factory instance, which works because MenuItemFactory keeps no state.
         */
        val factory = MenuItemFactory()
    }

    override fun iconResId(): Int {
        return iconRes
    }

    override fun titleResId(): Int {
        return titleRes
    }

}
