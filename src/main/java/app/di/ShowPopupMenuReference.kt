package app.di

import music.analytics.events.PopupMenu
import app.base.models.show

/**
 * Function object forwarding each popup menu to the fragment's show extension.
 */
class ShowPopupMenuReference(private val fragment: FeedFragment) : (PopupMenu) -> Unit {
    override fun invoke(data: PopupMenu) {
        fragment.show(data)
    }
}
