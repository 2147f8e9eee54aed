/*
 * Dagger factory that builds a new AdMessageManager from dispatchers, a PlaybackController, an
 * AdPlayerEventUseCase and a MessageSender on each get call.
 */
package app.playback;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.burst.bin.AdPlayerEventUseCase;
import app.feature.PlaybackController;
import app.model.AppDispatchers;
import app.player.state.MessageSender;

public final class PlayerFactory implements Factory {
  public final Provider<AppDispatchers> contextProvider;

  /**
   * This is app.feature.PlaybackController, not the app.playback class of the same name that
   * PlayerServiceFactory constructs.
   */
  public final Provider<PlaybackController> serviceProvider;

  public final Provider<AdPlayerEventUseCase> dbProvider;

  public final Provider<MessageSender> messageSenderProvider;

  public PlayerFactory(
      Provider<AppDispatchers> contextProvider,
      Provider<PlaybackController> serviceProvider,
      Provider<AdPlayerEventUseCase> dbProvider,
      Provider<MessageSender> messageSenderProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.dbProvider = dbProvider;
    this.messageSenderProvider = messageSenderProvider;
  }

  @Override
  public Object get() {
    return new AdMessageManager(contextProvider.get(), serviceProvider.get(), dbProvider.get(), messageSenderProvider.get());
  }
}
