package app.player.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Provides the fragment's default viewModel factory to LazyViewModel delegate */
internal class PlayerStateFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * Read when called, so the fragment must already be attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
