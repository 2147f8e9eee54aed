package app.player.ui

import androidx.fragment.app.Fragment

/** Provides the fragment itself as viewModel owner to LazyViewModel delegate */
internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    /**
     * Makes the fragment the owner, so the view model is fragment-scoped.
     */
    override fun invoke(): Fragment = fragment
}
