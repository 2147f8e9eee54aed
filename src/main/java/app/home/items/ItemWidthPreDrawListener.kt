package app.home.items

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * A ViewTreeObserver.OnPreDrawListener that ensures a view's width aligns with the dimensions of
 * a RoundedItem's content, whether the content is a single card or a carousel. It adjusts the
 * width to fill its parent (MATCH_PARENT) for a single-card content or to wrap its content
 * (WRAP_CONTENT) for a carousel layout.
 *
 * @param view The view whose width is to be adjusted.
 * @param observer The ViewTreeObserver this listener is registered with.
 * @param config Configuration specifying the layout type (single-card vs. carousel).
 */
class ItemWidthPreDrawListener(
    val view: View,
    val observer: ViewTreeObserver,
    val config: RoundedItem
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Invoked just before a drawing pass is performed. Adjusts the view's width based on the
     * specified configuration and removes this listener from the ViewTreeObserver.
     */
    override fun onPreDraw(): Boolean {
        val layoutParams = view.layoutParams
        layoutParams.width = when (config.showInCarousel) {
            true -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }
        view.layoutParams = layoutParams
        // The observer captured at registration may no longer be alive after the view is
        // reattached. Removing from a dead observer throws, so the view's current observer is used
        // instead.
        val observer = when (observer.isAlive) {
            true -> observer
            else -> view.viewTreeObserver
        }
        observer.removeOnPreDrawListener(this)
        // The current draw proceeds. The new width takes effect through the layout requested by
        // reassigning layoutParams.
        return true
    }
}
