/*
 * Dagger factory that builds a new PlayerStateViewModel on each get call. It pulls the dispatchers
 * and the playback controller from their providers at that moment, not at construction.
 */
package app.player.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feature.PlaybackController;
import app.model.AppDispatchers;

public final class PlayerStateViewModelFactory implements Factory {
  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<PlaybackController> playbackControllerProvider;

  public PlayerStateViewModelFactory(Provider<AppDispatchers> dispatchersProvider,
      Provider<PlaybackController> playbackControllerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.playbackControllerProvider = playbackControllerProvider;
  }

  @Override
  public Object get() {
    // Providers are read in argument order: dispatchers first, then the playback controller.
    return new PlayerStateViewModel(dispatchersProvider.get(), playbackControllerProvider.get());
  }
}
