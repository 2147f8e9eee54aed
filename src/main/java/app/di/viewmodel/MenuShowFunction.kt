package app.di.viewmodel

import music.analytics.events.PopupMenu
import menu.show

/**
 * Shows each PopupMenu through the fragment given at construction.
 */
class MenuShowFunction(private val fragment: PlaylistListFragment) : (PopupMenu) -> Unit {
    override operator fun invoke(popupMenu: PopupMenu) {
        fragment.show(popupMenu)
    }
}
