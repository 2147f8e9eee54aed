package com.norvinia.norvinia_player

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.base.LazyViewModel
import app.base.observeNotNull
import app.feature.SingleLiveEvent
import app.model.Section2
import app.model.SectionBase
import com.norvinia.player.MiniPlayerFragment
import javax.inject.Inject

/**
 * The home screen's mini player: shown while a ready player is in mini mode, in the player's
 * theme; a tap opens the full player.
 */
internal class MiniPlayer : MiniPlayerFragment() {

    @Inject
    lateinit var navigationEventBus: SingleLiveEvent<SectionBase>

    private val miniPlayerViewModel by LazyViewModel({ this }, { defaultViewModelProviderFactory }, MiniPlayerViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryPlayer.setOnClickListener { navigationEventBus.value = Section2.ErrorSection }
        observeNotNull(miniPlayerViewModel.isViewVisible) { view.isVisible = it }
        observeNotNull(miniPlayerViewModel.theme) { viewModel.applyTheme(it) }
    }

    companion object {
        fun instance() = MiniPlayer()
    }
}
