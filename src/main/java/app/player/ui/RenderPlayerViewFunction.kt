/*
 * Passes each PlayerView state it receives to the wrapped view's render.
 */
package app.player.ui

import com.norvinia.player.custom_views.PlayerView

class RenderPlayerViewFunction (private val view: PlayerView) : (PlayerView.State) -> Unit {
    override fun invoke(configuration: PlayerView.State) {
        view.render(configuration)
    }
}
