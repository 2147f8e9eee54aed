/*
 * Forwards each AdOverlayView.State it receives to the wrapped view's render method.
 */
package app.player.ui

import com.norvinia.player.custom_views.AdOverlayView

internal class AdOverlayRenderRef(private val view: AdOverlayView) : (AdOverlayView.State) -> Unit {
    override fun invoke(configuration: AdOverlayView.State) {
        view.render(configuration)
    }
}
