package app.floating.player

import androidx.fragment.app.FragmentActivity

class OverlayCreator(private val owner: FentaDexController, private val activity: FragmentActivity) : () -> Any? {
    /**
     * Passes no events manager, so the created overlay gets none.
     */
    override fun invoke(): Any? = owner.injectingFactory.create(activity, eventsManager = null)
}
