/*
 * Applies a new player configuration. It stores the configuration on the owner and pushes it into
 * the player view, then uses its state to set the floating overlay's drag rules and position. Both
 * sticky states lock vertical and horizontal dragging and pin the overlay's x to an edge, 0 or the
 * screen width. Floating unlocks both drag directions and leaves the position as it is.
 */
package app.floating.player

import app.fentadex.view.FentaDexView
import overlay.floating.FloatingViewController

class PlayerStateHandler(
    private val owner: FentaDexController,
    private val playerView: FentaDexView,
    private val overlay: FloatingViewController
) : (FentaDexView.Configuration) -> Unit {
    override fun invoke(configuration: FentaDexView.Configuration) {
        owner.configuration = configuration
        playerView.updateConfiguration(configuration)
        when (configuration.state) {
            FentaDexView.PlayerState.StickyRight -> {
                overlay.verticalDragEnabled = false
                overlay.layoutParams.x = 0
                // WindowManager rejects layout updates for a view not attached to it, so a
                // detached overlay only keeps the new x in layoutParams.
                if (overlay.view.isAttachedToWindow) {
                    overlay.activity.windowManager.updateViewLayout(overlay.view, overlay.layoutParams)
                }
                overlay.horizontalDragEnabled = false
            }

            FentaDexView.PlayerState.StickyLeft -> {
                overlay.verticalDragEnabled = false
                overlay.layoutParams.x = overlay.screenSize.x
                if (overlay.view.isAttachedToWindow) {
                    overlay.activity.windowManager.updateViewLayout(overlay.view, overlay.layoutParams)
                }
                overlay.horizontalDragEnabled = false
            }

            FentaDexView.PlayerState.Floating -> {
                overlay.horizontalDragEnabled = true
                overlay.verticalDragEnabled = true
            }
        }
    }
}
