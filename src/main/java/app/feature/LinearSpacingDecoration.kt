/*
 * Reserves a fixed gap after each item of a linear list and paints those gaps in a color resource.
 * getItemOffsets makes the room and onDraw fills the same strips. It can also add a gap before the
 * first item.
 */
package app.feature

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingDecoration(
    private val space: SpaceSize = SpaceSize.DpSpace(16F),
    private val orientation: Int = LinearLayoutManager.VERTICAL,
    private val includeLast: Boolean = false,
    private val includeEdges: Boolean = false,
    @ColorRes
    private val color: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Draws beneath the children, filling the gaps that getItemOffsets reserved; only children
     * currently attached to the RecyclerView are painted.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // Resolved on every draw, so a change of density or dimension resource takes effect
        // without rebuilding the decoration.
        val s = space.toPixels(parent.context)
        val paint = Paint().also {
            it.color = ContextCompat.getColor(parent.context, color)
        }
        when (orientation) {
            LinearLayoutManager.VERTICAL -> {
                val paddingStart = parent.paddingLeft
                val paddingEnd = parent.width - parent.paddingRight
                // Leaves out the last attached child's strip unless includeLast is set; with no
                // children the range is empty.
                val itemsCount = if (includeLast) parent.childCount else parent.childCount - 1
                (0 until itemsCount).forEach { i ->
                    val child: View = parent.getChildAt(i)
                    val param = child.layoutParams as RecyclerView.LayoutParams
                    // The strip begins below the child's bottom margin and is s pixels tall,
                    // matching the bottom offset set in getItemOffsets.
                    val top = child.bottom + param.bottomMargin
                    val bottom = top + s
                    canvas.drawRect(Rect(paddingStart, top, paddingEnd, bottom), paint)
                    // i == 0 is the first child currently laid out, while getItemOffsets reserves
                    // the leading gap for adapter position 0.
                    if (includeEdges && i == 0) {
                        val edgeTop = child.top - param.topMargin
                        // The leading strip extends upward from the child's top margin, so
                        // edgeBottom lies above edgeTop and serves as the rectangle's top.
                        val edgeBottom = edgeTop - s
                        canvas.drawRect(Rect(paddingStart, edgeBottom, paddingEnd, edgeTop), paint)
                    }
                }
            }
            LinearLayoutManager.HORIZONTAL -> {
                val paddingTop = parent.paddingTop
                val paddingBottom = parent.height - parent.paddingBottom
                val itemsCount = if (includeLast) parent.childCount else parent.childCount - 1
                (0 until itemsCount).forEach { i ->
                    val child: View = parent.getChildAt(i)
                    val param = child.layoutParams as RecyclerView.LayoutParams
                    // Mirrors the vertical case: the strip starts after the child's right margin
                    // and is s pixels wide.
                    val start = child.right + param.rightMargin
                    val end = start + s
                    canvas.drawRect(Rect(start, paddingTop, end, paddingBottom), paint)
                    if (includeEdges && i == 0) {
                        val edgeEnd = child.left - param.leftMargin
                        val edgeStart = edgeEnd - s
                        canvas.drawRect(Rect(edgeStart, paddingTop, edgeEnd, paddingBottom), paint)
                    }
                }
            }
            else -> throw IllegalArgumentException("invalid orientation")
        }
    }

    /**
     * Every item gets the trailing gap, including the last one even when includeLast is false,
     * since that flag only affects painting.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val s = space.toPixels(view.context)
        // Any orientation other than HORIZONTAL is laid out as vertical here, unlike onDraw, which
        // throws for it.
        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                outRect.right = s
                if (parent.getChildAdapterPosition(view) == 0 && includeEdges) outRect.left = s
            }
            else -> {
                outRect.bottom = s
                if (parent.getChildAdapterPosition(view) == 0 && includeEdges) outRect.top = s
            }
        }
    }
}
