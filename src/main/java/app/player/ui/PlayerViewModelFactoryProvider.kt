package app.player.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Provides the fragment's default viewModel factory to LazyViewModel delegate */
internal class PlayerViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * Read on each call, so the fragment must be attached by then.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
