/*
 * Adds spacing after each RecyclerView item along one axis: right for HORIZONTAL, bottom for any
 * other orientation value. With includeEdge, the item at adapter position 0 also gets the same
 * space before it. For 8px and horizontal with includeEdge, the first item gets left 8 and right
 * 8, every other item right 8.
 */
package app.feature

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val space: SpaceSize,
    private val orientation: Int,
    private val includeEdge: Boolean,
    private val shouldDecorate: ((view: View, recyclerView: RecyclerView) -> Boolean)?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A null predicate yields null and every item is decorated; only an explicit false skips,
        // leaving outRect unchanged.
        val decorate = shouldDecorate?.invoke(view, parent)
        if (decorate != null && !decorate) {
            return
        }
        // Converted on each call from the view's context, so the pixel value follows that
        // context's density.
        val spacingPx = space.toPixels(view.context)
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                outRect.right = spacingPx

                if (parent.getChildAdapterPosition(view) == 0 && includeEdge) {
                    outRect.left = spacingPx
                }
            }
            else -> {
                outRect.bottom = spacingPx

                if (parent.getChildAdapterPosition(view) == 0 && includeEdge) {
                    outRect.top = spacingPx
                }
            }
        }
    }
}
