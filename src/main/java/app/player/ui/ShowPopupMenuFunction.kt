/*
 * Hands each share-item popup menu to the show extension on the wrapped FullPlayerFragment.
 */
package app.player.ui

import app.share.model.ShareItem
import music.analytics.events.PopupMenu
import music.analytics.events.show

class ShowPopupMenuFunction(private val fragment: FullPlayerFragment) : (PopupMenu<ShareItem>) -> Unit {
  override fun invoke(it: PopupMenu<ShareItem>) {
    fragment.show(it)
  }
}
