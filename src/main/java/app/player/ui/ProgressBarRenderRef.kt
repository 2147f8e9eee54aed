/*
 * Function object that forwards each PlayerProgressBarView.State it receives to the wrapped
 * progress bar's render method.
 */
package app.player.ui

import com.norvinia.player.custom_views.PlayerProgressBarView

internal class ProgressBarRenderRef(private val view: PlayerProgressBarView) :
    (PlayerProgressBarView.State) -> Unit {
    override fun invoke(configuration: PlayerProgressBarView.State) {
        view.render(configuration)
    }
}
