package app.player.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Provides the fragment's default viewModel factory to LazyViewModel delegate */
internal class ProgressFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * Read on each call; the fragment must be attached when invoked.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
