/*
 * Dagger factory that builds a new PlaybackStateViewModel from dispatchers, the player event flow
 * and a MessageSender each time get is called.
 */
package app.playback;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.player.state.MessageSender;
import app.player.wiring.PlayerEventFlow;

public final class ServiceViewFactory implements Factory {
  public final Provider<AppDispatchers> contextProvider;

  public final Provider<PlayerEventFlow> playerEventFlowProvider;

  public final Provider<MessageSender> messageSenderProvider;

  public ServiceViewFactory(
      Provider<AppDispatchers> contextProvider,
      Provider<PlayerEventFlow> playerEventFlowProvider,
      Provider<MessageSender> messageSenderProvider) {
    this.contextProvider = contextProvider;
    this.playerEventFlowProvider = playerEventFlowProvider;
    this.messageSenderProvider = messageSenderProvider;
  }

  @Override
  public Object get() {
    // This is the PlaybackStateViewModel type that PlayerServiceFactory takes as its last
    // constructor argument.
    return new PlaybackStateViewModel(contextProvider.get(), playerEventFlowProvider.get(), messageSenderProvider.get());
  }
}
