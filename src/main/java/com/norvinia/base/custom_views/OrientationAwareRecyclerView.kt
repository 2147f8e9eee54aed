package com.norvinia.base.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list that takes over a drag only when it goes along the list's own scroll direction, so a
 * horizontal carousel inside a vertical list keeps its sideways drags.
 */
class OrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                val vertical = layoutManager?.canScrollVertically() == true
                // A drag across the list's direction is left to the child under the finger.
                if (dx > touchSlop || dy > touchSlop) {
                    if (vertical && dx > dy) return false
                    if (!vertical && dy > dx) return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
