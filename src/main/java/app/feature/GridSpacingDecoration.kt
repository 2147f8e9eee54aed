/*
 * Splits a horizontal gap across the columns of a GridLayoutManager so that every column gets
 * equal width, and adds vertical gaps between rows. Items rejected by applyFilter, or laid out by
 * another manager, get no offsets.
 */
package app.feature

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val horizontalSpace: SpaceSize = SpaceSize.DpSpace(16F),
    private val verticalSpace: SpaceSize = SpaceSize.DpSpace(0F),
    private val edgeAligned: Boolean = false,
    private val applyFilter: ((view: View, parent: RecyclerView) -> Boolean)? = null
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val manager = parent.layoutManager
        val layoutParams = view.layoutParams
        if ((applyFilter == null || applyFilter.invoke(view, parent))
            && manager is GridLayoutManager
            && layoutParams is GridLayoutManager.LayoutParams
        ) {
            val columnCount = manager.spanCount
            val horizontalSpace = horizontalSpace.toPixels(view.context)
            val verticalSpace = verticalSpace.toPixels(view.context)
            val position = parent.getChildAdapterPosition(view)
            // The modulo keeps the index within the column count used by the formulas below.
            val spanIndex = layoutParams.spanIndex % columnCount

            if (edgeAligned) {
                // With 3 columns and 48 px: spans 0, 1 and 2 get left 48/32/16 and right 16/32/48,
                // so the outer edges and each inner gap are all 48 px.
                outRect.left = horizontalSpace - spanIndex * horizontalSpace / columnCount
                outRect.right = (spanIndex + 1) * horizontalSpace / columnCount

                // Rows are detected by adapter position, so only the first columnCount items get a
                // top gap.
                if (position < columnCount) {
                    outRect.top = verticalSpace
                }
                outRect.bottom = verticalSpace
            } else {
                // With 3 columns and 48 px: spans 0, 1 and 2 get left 0/16/32 and right 32/16/0,
                // so outer edges stay flush and each inner gap is 48 px.
                outRect.left = spanIndex * horizontalSpace / columnCount
                outRect.right = horizontalSpace - (spanIndex + 1) * horizontalSpace / columnCount
                // Here every row except the first gets a top gap, which places vertical space only
                // between rows.
                if (position >= columnCount) {
                    outRect.top = verticalSpace
                }
            }
        }
    }
}
