package com.norvinia.norvinia_player

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.AppDispatchers
import app.model.PlayerMode
import app.model.PlayerSettings
import app.player.ui2.PlayerTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Drives the mini player's visibility and theme from NorviniaPlayer.state; both LiveData values
 * are written only from that flow.
 */
internal class MiniPlayerViewModel @Inject constructor(appDispatchers: AppDispatchers) : BaseViewModel(appDispatchers) {

    val isViewVisible = MutableLiveData<Boolean>()

    val theme = MutableLiveData<PlayerTheme>()

    init {
        // The mini player is visible only while a ready player is in mini mode.
        NorviniaPlayer.state.onEach {
            isViewVisible.value = it is NorviniaPlayer.State.Ready && it.playerSettings.mode is PlayerMode.MiniMode
        }.launchIn(this)
        // Only Ready states carry settings, so other states leave the last theme in place.
        NorviniaPlayer.state.filterIsInstance<NorviniaPlayer.State.Ready>()
            .onEach {
                // An exhaustive when, so a new Theme constant will not compile until it is mapped
                // here.
                theme.value = when (it.playerSettings.theme) {
                    PlayerSettings.Theme.Light -> PlayerTheme.Light
                    PlayerSettings.Theme.Dark -> PlayerTheme.Dark
                }
            }
            .launchIn(this)
    }
}
