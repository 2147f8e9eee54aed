/*
 * Builds a PlayerEventFlow from an ExoPlayer and AppDispatchers; unlike MessageSender's factory,
 * this one puts the player first in the argument order.
 */
package app.player.wiring;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;

public final class ControllerWiringFactory implements Factory<PlayerEventFlow> {
  public final Provider<ExoPlayer> playerProvider;

  public final Provider<AppDispatchers> stateProvider;

  public ControllerWiringFactory(Provider<ExoPlayer> playerProvider,
      Provider<AppDispatchers> stateProvider) {
    this.playerProvider = playerProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * Returns a new flow object on each call, resolving both providers each time.
   */
  @Override
  public PlayerEventFlow get() {
    return new PlayerEventFlow(playerProvider.get(), stateProvider.get());
  }
}
