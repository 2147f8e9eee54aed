package app.player.ui

import app.base.lastVisibleItem
import app.player.binding.PlayerScreenBinding

class ScrollToPositionLambda(val parent: FullPlayerFragment, private val views: PlayerScreenBinding) : (Int) -> Unit {
  override fun invoke(position: Int) {
    // Both scrolls are posted, so they run later on the UI thread, not within this call.
    views.recyclerView.post(app.player.ui.ScrollToPositionTask(this, position))
    views.playlistView.post {
      // Only scroll when the target is the item right after the last visible one.
      val lastPosition = views.playlistView.lastVisibleItem
      // With no last visible position there is nothing to compare, so no scroll happens.
      if (lastPosition != null && lastPosition + 1 == position) {
        views.playlistView.smoothScrollToPosition(position)
      }
    }
  }
}
