package app.player.ui

import com.norvinia.player.custom_views.PlayerProgressBarView

/**
 * The callback form of render, bound to this one progress bar view.
 */
internal class ProgressBarRenderRef(private val view: PlayerProgressBarView) :
    (PlayerProgressBarView.Configuration) -> Unit {
    override fun invoke(configuration: PlayerProgressBarView.Configuration) {
        view.render(configuration)
    }
}
