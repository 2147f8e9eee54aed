package com.norvinia.player

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.base.LazyViewModel
import app.base.observeNotNull
import app.base.viewBinding
import app.player.binding.DualMiniPlayerBinding
import app.player.ui.FullPlayerViewModel

/**
 * The mini player: draws the mini player state of the player's view model, which it shares with
 * the full player through the activity.
 */
open class MiniPlayerFragment : BaseFragment(R.layout.fragment_mini_player) {

    val viewModel by LazyViewModel({ requireActivity() }, { defaultViewModelProviderFactory }, FullPlayerViewModel::class)

    protected val binding by viewBinding(DualMiniPlayerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNotNull(viewModel.miniPlayerState) { binding.primaryPlayer.render(it) }
    }
}
