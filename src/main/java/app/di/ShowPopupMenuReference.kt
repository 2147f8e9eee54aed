/*
 * Function object that hands each popup menu of PopupMenuItem entries to the fragment's show
 * extension for display.
 */
package app.di

import music.analytics.events.PopupMenu
import app.popupmenu.PopupMenuItem
import music.analytics.events.show

class ShowPopupMenuReference(private val fragment: FeedFragment) : (PopupMenu<PopupMenuItem>) -> Unit {
    override fun invoke(data: PopupMenu<PopupMenuItem>) {
        fragment.show(data)
    }
}
