package app.player.ui

import app.base.getLastVisibleItemPosition
import app.player.binding.PlayerScreenBinding

class ScrollToPositionLambda(private val parent: FullPlayerFragment, private val views: PlayerScreenBinding) : (Int) -> Unit {
  override fun invoke(position: Int) {
    // Both scrolls are posted, so they run later on the UI thread, not within this call.
    views.recyclerView.post(app.player.ui.ScrollToPositionTask(position))
    views.listRecyclerView.post {
      // Only scroll when the target is the item right after the last visible one.
      val lastPosition = views.listRecyclerView.getLastVisibleItemPosition()
      // With no last visible position there is nothing to compare, so no scroll happens.
      if (lastPosition != null && lastPosition + 1 == position) {
        views.listRecyclerView.smoothScrollToPosition(position)
      }
    }
  }
}
