package app.player.ui

import com.norvinia.base.custom_views.KeywordsView

/**
 * Forwards each configuration to setUp on the view bound at construction.
 */
class KeywordsSetUpFunction (private val view: KeywordsView) : (KeywordsView.Configuration) -> Unit {
    override fun invoke(configuration: KeywordsView.Configuration) {
        view.setUp(configuration)
    }
}
