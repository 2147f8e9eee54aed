/*
 * Events that FloatingViewController sends to its handler: clicks and long presses carry the
 * touched child view, and the rest are plain signals.
 */
package overlay.floating

import android.view.View

sealed class ViewEvent {
    class ViewClicked(val view: View) : ViewEvent()
    class ViewLongPressed(val view: View) : ViewEvent()
    object PastLeftEdge : ViewEvent()
    object NearLeftEdge : ViewEvent()
    object PastRightEdge : ViewEvent()
    object Dragged : ViewEvent()
}
