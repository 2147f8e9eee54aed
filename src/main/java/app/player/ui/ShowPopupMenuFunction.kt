package app.player.ui

import music.analytics.events.ItemPopupMenu
import music.analytics.events.showPopupMenu

/**
 * Binds showPopupMenu to one fragment so it can be passed as a function.
 */
class ShowPopupMenuFunction(private val fragment: FullPlayerFragment) : (ItemPopupMenu) -> Unit {
  override fun invoke(it: ItemPopupMenu) {
    showPopupMenu(fragment, it)
  }
}
