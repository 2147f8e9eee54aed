/*
 * Builds a MessageSender from AppDispatchers and an ExoPlayer, resolving the player only when
 * get() runs.
 */
package app.player.state;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;

public final class PlaybackControllerFactory implements Factory<MessageSender> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<ExoPlayer> playerProvider;

  public PlaybackControllerFactory(Provider<AppDispatchers> stateProvider,
      Provider<ExoPlayer> playerProvider) {
    this.stateProvider = stateProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Each call returns a new sender; whether senders share one player depends on the ExoPlayer
   * binding.
   */
  @Override
  public MessageSender get() {
    return new MessageSender(stateProvider.get(), playerProvider.get());
  }
}
