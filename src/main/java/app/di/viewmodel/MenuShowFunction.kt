/*
 * Shows a popup menu on the held playlist fragment, so callers can trigger it through a plain
 * function type.
 */
package app.di.viewmodel

import music.analytics.events.PopupMenu
import app.popupmenu.PopupMenuItem
import music.analytics.events.show

class MenuShowFunction(private val fragment: PlaylistListFragment) : (PopupMenu<PopupMenuItem>) -> Unit {
    override operator fun invoke(popupMenu: PopupMenu<PopupMenuItem>) {
        fragment.show(popupMenu)
    }
}
