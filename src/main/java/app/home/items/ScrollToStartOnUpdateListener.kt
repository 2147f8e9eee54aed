/*
 * After an async Groupie update, keeps a list pinned to its start. If the first visible position
 * recorded before the update was 0 and the update moved it, the list smooth-scrolls back to 0.
 */
package app.home.items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.OnAsyncUpdateListener

class ScrollToStartOnUpdateListener(
    val recyclerView: RecyclerView,
    val position: Int
) : OnAsyncUpdateListener {
    override fun onUpdateComplete() {
        // Posting runs the check after the update's layout pass, when the first visible position
        // reflects the new items.
        recyclerView.post(object : Runnable {
            override fun run() {
                val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition() ?: 0
                if (position == 0 && firstVisibleItem != 0) {
                    // Scrolls once running animations finish, or right away if none are running.
                    val isAnimating = recyclerView.itemAnimator?.isRunning(object :
                        RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
                        override fun onAnimationsFinished() {
                            recyclerView.smoothScrollToPosition(0)
                        }
                    })
                    // A null animator or no running animations means no finish callback will come,
                    // so the list scrolls now.
                    if (isAnimating != true) {
                        recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        })
    }
}
