/*
 * Builds a ViewModelProvider.Factory on each invocation by passing the stored activity to the
 * owner's injectingFactory.
 */
package app.floating.player

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class OverlayCreator(private val owner: FentaDexController, private val activity: FragmentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.injectingFactory.createFactory(activity)
}
