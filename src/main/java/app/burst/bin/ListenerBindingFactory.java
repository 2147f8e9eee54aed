/*
 * Builds a PlayHistoryHandler from AppDispatchers and a PlaylistRepository; SessionBindingFactory
 * also requests the PlaylistRepository type for SectionObserver.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.PlaylistRepository;

public final class ListenerBindingFactory implements Factory<PlayHistoryHandler> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<PlaylistRepository> playlistRepositoryProvider;

  public ListenerBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  /**
   * Returns a new handler on each call, and asks both providers on every call rather than at
   * construction.
   */
  @Override
  public PlayHistoryHandler get() {
    return new PlayHistoryHandler(stateProvider.get(), playlistRepositoryProvider.get());
  }
}
