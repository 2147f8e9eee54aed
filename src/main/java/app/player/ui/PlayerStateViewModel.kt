/*
 * Sets updates to Unit each time the player's playback state flow reports that it is playing.
 */
package app.player.ui

import androidx.lifecycle.MediatorLiveData
import app.base.BaseViewModel
import app.feature.PlaybackController
import app.model.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlayerStateViewModel @Inject constructor(appDispatchers: AppDispatchers, burstPlayer: PlaybackController)
  : BaseViewModel(appDispatchers) {

  val updates = MediatorLiveData<Unit>()

  init {
    // Collection runs in this view model's scope. Non-playing states emit nothing, and each
    // playing state notifies observers again.
    burstPlayer.playbackStateFlow().onEach {
      if (it.isPlaying) updates.value = Unit
    }.launchIn(this)
  }
}
