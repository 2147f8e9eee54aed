/*
 * One-shot pre-draw listener that sets the view's width to WRAP_CONTENT when the HorizontalItem is
 * shown in a carousel, or MATCH_PARENT otherwise, then unregisters itself and lets the draw go on.
 */
package app.home.items

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class DecorWidthPreDrawListener(
    val view: View,
    val observer: ViewTreeObserver,
    val config: HorizontalItem
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val layoutParams = view.layoutParams
        layoutParams.width = when (config.showInCarousel) {
            true -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }
        view.layoutParams = layoutParams
        // A dead observer can no longer remove listeners, so the view's current observer is used
        // instead.
        val observer = when (observer.isAlive) {
            true -> observer
            else -> view.viewTreeObserver
        }
        observer.removeOnPreDrawListener(this)
        return true
    }
}
