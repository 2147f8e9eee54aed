/*
 * Passes each KeywordsView state it receives to the wrapped view's setUp.
 */
package app.player.ui

import com.norvinia.base.custom_views.KeywordsView

class KeywordsSetUpFunction (private val view: KeywordsView) : (KeywordsView.State) -> Unit {
    override fun invoke(configuration: KeywordsView.State) {
        view.setUp(configuration)
    }
}
