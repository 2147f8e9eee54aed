/*
 * Forwards each Callbacks value passed to it to the wrapped FentaDexView's setCallbacks.
 */
package app.floating.player

import app.fentadex.view.FentaDexView

class CallbacksBinder(
    private val handler: FentaDexView
) : (FentaDexView.Callbacks) -> Unit {
    override fun invoke(callbacks: FentaDexView.Callbacks) { handler.setCallbacks(callbacks) }
}
