/*
 * Detaches the floating overlay and does nothing when there is none. Otherwise it saves the
 * overlay's last x and y as the owner's origin, removes its view from the window manager and
 * clears the owner's reference.
 */
package app.floating.player

import app.player.position.DraggablePosition

class RemoveOverlayAction {
    suspend fun action(owner: FentaDexController) {
        val floatingWindow = owner.floatingWindow
        if (floatingWindow == null) return

        owner.origin = DraggablePosition(
            floatingWindow.layoutParams.x,
            floatingWindow.layoutParams.y
        )
        val windowManager = floatingWindow.activity.windowManager
        windowManager.removeView(floatingWindow.view)
        owner.floatingWindow = null
    }
}
