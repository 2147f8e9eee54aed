/*
 * Adds a view to the activity's window as a floating panel anchored to the bottom-end corner, lets
 * the user drag it within the screen, and reports taps, long presses, drags and edge crossings
 * through one callback. Because gravity is END|BOTTOM, layoutParams.x and y are offsets from the
 * right and bottom edges, so dragging right lowers x. The view is added to the window only when
 * position is assigned. Each touch goes to the gesture detector first, and only events it does not
 * consume reach the drag logic.
 */
package overlay.floating

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION
import androidx.core.view.GestureDetectorCompat
import app.base.findViewAt
import app.model.Position
import app.player.position.DraggablePosition

class FloatingViewController(
    val activity: Activity,
    val view: ViewGroup,
    private val viewActionHandler: (ViewEvent) -> Unit
) {
    /**
     * Read once at construction; every bound and edge check below uses these numbers.
     */
    val screenSize: Point = Point().apply {
        activity.windowManager.defaultDisplay.getSize(this)
    }
    val layoutParams = WindowManager.LayoutParams(
        WRAP_CONTENT,
        WRAP_CONTENT,
        TYPE_APPLICATION,
        FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.END or Gravity.BOTTOM
    }
    /**
     * Distance in pixels used by the edge checks: crossing a bound by this much, or sitting within
     * one to two times this offset, triggers an event.
     */
    private val snapThreshold = 15
    /**
     * Each flag gates one axis of dragging; verticalDragEnabled is set back to true on every
     * ACTION_UP.
     */
    var horizontalDragEnabled = true
    var verticalDragEnabled = true

    private val gestureDetector = GestureDetectorCompat(
        activity,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent?) {
                e ?: return
                view.findViewAt(e.x.toInt(), e.y.toInt())?.let { viewActionHandler(ViewEvent.ViewLongPressed(it)) }
            }

            // Returns true only when a child view lies under the tap, which makes onTouch stop
            // before the drag code.
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                return e?.let { view.findViewAt(it.x.toInt(), it.y.toInt()) }?.apply {
                    viewActionHandler(ViewEvent.ViewClicked(this))
                } != null
            }
        }
    )

    init {
        setupTouchListener()
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            val width = screenSize.x

            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Negative when the view would reach past the left screen edge: with width 1080, a
                // view 300 wide and x 900, the result is -120, so x is clamped to 780.
                val overPosition = width - v.width - layoutParams.x
                if (overPosition < 0) {
                    layoutParams.x = width - v.width
                    activity.windowManager.updateViewLayout(v, layoutParams)
                }
            }
        })
    }

    /**
     * The view's offset from the screen's top-left corner, converted from the end/bottom-anchored
     * params.
     */
    val cornerOffset: Position get() = Position(
        screenSize.x - layoutParams.x - view.width,
        screenSize.y - layoutParams.y - view.height
    )

    var position: DraggablePosition = DraggablePosition(0, 0)
        set(position) {
            field = position
            layoutParams.apply {
                x = position.x
                y = position.y
            }
            // Assigning a position stores the offsets and adds the view to the window with them.
            activity.windowManager.addView(view, layoutParams)
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        val width = screenSize.x
        val height = screenSize.y
        view.setOnTouchListener(object : View.OnTouchListener {
            var startX = 0
            var startY = 0
            var touchX = 0f
            var touchY = 0f

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // A tap handled by the detector ends processing here and skips the drag logic.
                if (gestureDetector.onTouchEvent(event)) {
                    return true
                }

                when (event.action) {
                    // Records the params and the raw finger position that the drag is measured
                    // from; returning true keeps the later events of this gesture coming.
                    MotionEvent.ACTION_DOWN -> {
                        startX = layoutParams.x
                        startY = layoutParams.y
                        touchX = event.rawX
                        touchY = event.rawY
                        return true
                    }
                    MotionEvent.ACTION_UP -> this@FloatingViewController.verticalDragEnabled = true
                    MotionEvent.ACTION_MOVE -> {
                        // Subtracting the finger's travel matches the end/bottom anchor: moving
                        // the finger right by 50 from x 400 gives 350.
                        val newPositionX = (startX - (event.rawX - touchX)).toInt()
                        val newPositionY = (startY - (event.rawY - touchY)).toInt()
                        // Largest offsets that keep the whole view on screen.
                        val boundX = width - view.width
                        val boundY = height - view.height

                        // Positions outside the screen are not applied
                        if (newPositionX >= 0 && boundX >= newPositionX && horizontalDragEnabled) {
                            layoutParams.x = newPositionX
                        }
                        if (newPositionY >= 0 && boundY >= newPositionY && verticalDragEnabled) {
                            layoutParams.y = newPositionY
                        }
                        // Called on every move, even when neither axis was changed.
                        activity.windowManager.updateViewLayout(view, layoutParams)

                        // Uses the unclamped position, so edge events can fire while the params
                        // stay at their bound.
                        notifyEdges(newPositionX)
                        // Fires on every move whose raw x lies in 15..30: for example 20 fires,
                        // but 31 does not.
                        if (newPositionX in snapThreshold..2 * snapThreshold) {
                            viewActionHandler(ViewEvent.NearLeftEdge)
                        }
                        viewActionHandler(ViewEvent.Dragged)
                        return true
                    }
                }
                return false
            }
        })
    }

    private fun notifyEdges(newPositionX: Int) {
        val width = screenSize.x
        // With a screen 1080 wide and a view 300 wide, x ≤ -15 reports PastLeftEdge and x ≥ 795
        // reports PastRightEdge.
        if (newPositionX <= -snapThreshold) viewActionHandler(ViewEvent.PastLeftEdge)
        if (newPositionX >= width - view.width + snapThreshold) viewActionHandler(ViewEvent.PastRightEdge)
    }

    interface OverlayListener {
        fun onEvent()
    }
}
