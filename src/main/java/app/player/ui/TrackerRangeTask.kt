package app.player.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * When the card list comes to rest, the card it snapped to is selected and played, unless it is
 * the one already playing.
 */
internal class TrackerRangeTask(private val fragment: FullPlayerFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?: return
        if (position != RecyclerView.NO_POSITION && position != fragment.viewModel.currentIndex.value) {
            fragment.viewModel.selectBurst(position)
        }
    }
}
