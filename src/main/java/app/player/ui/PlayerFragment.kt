/*
 * Hosts the mini player and the full player as child fragments and connects view model streams to
 * the container's views. The mini player height listener always observes player updates. The alpha
 * lambda observes collection progress only when this fragment's view sits in a CoordinatorLayout
 * with a BottomSheetBehavior. View models are created lazily: the player state one is scoped to
 * this fragment, and the other two to the activity.
 */
package app.player.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base.BaseFragment
import app.base.LazyViewModel
import app.base.observeNotNull
import app.base.viewBinding
import app.feature.ProgressViewModel
import app.player.binding.ContainerBinding
import com.norvinia.player.MiniPlayerFragment
import com.norvinia.player.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class PlayerFragment : BaseFragment(R.layout.fragment_player) {
    private val playerViewModel by LazyViewModel<PlayerStateViewModel>(FragmentProvider(this), PlayerStateFactoryProvider(this), PlayerStateViewModel::class)
    private val collectionViewModel by LazyViewModel<ProgressViewModel>({ requireActivity() }, ProgressFactoryProvider(this), ProgressViewModel::class)
    private val viewModel by LazyViewModel<PlayerViewModel>({ requireActivity() }, PlayerViewModelFactoryProvider(
        this), PlayerViewModel::class)
    private val binding by viewBinding(ContainerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The children are added only on first creation. After recreation the fragment manager
        // restores them, and replacing them again would discard their state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.miniPlayerContainer, MiniPlayerFragment())
                .commit()

            childFragmentManager.beginTransaction()
                .replace(R.id.fullPlayerContainer, FullPlayerFragment.newInstance(true))
                .commit()
        }

        observeNotNull(playerViewModel.updates, MiniPlayerHeightListener(
            this, binding))

        // If it's a bottom sheet
        if (((this.view?.parent as? ViewGroup)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            is BottomSheetBehavior<*>
        ) {
            observeNotNull(collectionViewModel.progress, PlayerContainerAlphaLambda(binding))
        }
    }
}
