// Small replacement for rambler's swipe-layout (ru.rambler.libs.swipe_layout.SwipeLayout), which no registry serves:
// only the members this project calls. Children: the one with android:layout_gravity left (or start) is the left side
// view, right (or end) the right side view, any other is the surface. A horizontal drag moves them all together;
// on release the row settles closed, at a side view's width (sticky edge) or, past half-way from there to the
// layout's width, at the full width (clamp), and the listener hears which.
package ru.rambler.libs.swipe_layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface OnSwipeListener {
        fun onBeginSwipe(layout: SwipeLayout?, moveToRight: Boolean)
        fun onSwipeClampReached(layout: SwipeLayout?, moveToRight: Boolean)
        fun onLeftStickyEdge(layout: SwipeLayout?, moveToRight: Boolean)
        fun onRightStickyEdge(layout: SwipeLayout?, moveToRight: Boolean)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: OnSwipeListener? = null
    private var swipeEnabled = true
    private var offset = 0f
    private var side = 0 // where the row rests: 1 left view shown, -1 right view shown, 0 closed
    private var clamped = false // resting at the full width rather than at the side view's edge
    private var dragging = false
    private var movingRight = false
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var animator: ValueAnimator? = null

    fun setOnSwipeListener(listener: OnSwipeListener?) { this.listener = listener }

    fun setSwipeEnabled(enabled: Boolean) { swipeEnabled = enabled }

    fun reset() {
        stopAnimation()
        side = 0
        clamped = false
        setOffset(0f)
    }

    fun animateReset() = animateTo(0, false)

    /** Shows the right side view. */
    fun animateSwipeRight() = animateTo(-1, false)

    private val children get() = List(childCount) { getChildAt(it) }

    private fun horizontalGravity(child: View) =
        Gravity.getAbsoluteGravity((child.layoutParams as LayoutParams).gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK

    private fun sideView(side: Int): View? =
        if (side == 0) null else children.firstOrNull { horizontalGravity(it) == if (side > 0) Gravity.LEFT else Gravity.RIGHT }

    private fun restingOffset(side: Int, far: Boolean): Float =
        side * (if (far) width else sideView(side)?.width ?: 0).toFloat()

    private fun setOffset(value: Float) {
        offset = value
        children.forEach { it.translationX = value }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (child in children) {
            val x = when (horizontalGravity(child)) {
                Gravity.LEFT -> -child.measuredWidth
                Gravity.RIGHT -> right - left
                else -> paddingLeft
            }
            child.layout(x, paddingTop, x + child.measuredWidth, paddingTop + child.measuredHeight)
        }
        if (!dragging && animator == null) setOffset(restingOffset(side, clamped))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = track(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        track(ev) || super.onTouchEvent(ev) || (swipeEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN)

    /** Follows a gesture; true while it is a horizontal swipe that this layout owns. */
    private fun track(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!dragging && swipeEnabled && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    stopAnimation()
                    parent?.requestDisallowInterceptTouchEvent(true)
                    isPressed = false
                    cancelLongPress()
                    listener?.onBeginSwipe(this, dx > 0)
                }
                if (dragging) {
                    val step = ev.x - lastX
                    if (step != 0f) movingRight = step > 0
                    val min = if (sideView(-1) != null) -width.toFloat() else 0f
                    val max = if (sideView(1) != null) width.toFloat() else 0f
                    setOffset((offset + step).coerceIn(min, max))
                }
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                settle()
                return true
            }
        }
        return dragging
    }

    private fun settle() {
        val side = if (offset > 0) 1 else if (offset < 0) -1 else 0
        val distance = abs(offset)
        val sticky = sideView(side)?.width ?: 0
        when {
            side == 0 -> animateTo(0, false)
            distance > (sticky + width) / 2f -> animateTo(side, true) { listener?.onSwipeClampReached(this, movingRight) }
            distance > sticky / 2f -> animateTo(side, false) {
                if (side > 0) listener?.onLeftStickyEdge(this, movingRight) else listener?.onRightStickyEdge(this, movingRight)
            }
            else -> animateTo(0, false)
        }
    }

    private fun animateTo(side: Int, far: Boolean, then: (() -> Unit)? = null) {
        stopAnimation()
        this.side = side
        clamped = far
        animator = ValueAnimator.ofFloat(offset, restingOffset(side, far)).apply {
            duration = 200
            addUpdateListener { setOffset(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (animator !== animation) return
                    animator = null
                    // Laid out meanwhile (a bind before the first layout): the side view's width is known now.
                    setOffset(restingOffset(this@SwipeLayout.side, clamped))
                    then?.invoke()
                }
            })
            start()
        }
    }

    private fun stopAnimation() {
        animator?.let {
            animator = null
            it.cancel()
        }
    }
}
