/*
 * Builds a SectionObserver from AppDispatchers and four repositories for filters, playlists, rays
 * and tracks. SectionLoader takes a SectionObserver as input. PlayHistoryHandler's factory also
 * requests the PlaylistRepository type, and the favorite factories also request the RayRepository
 * type.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.RayRepository;
import app.repository.FilterRepository;
import app.repository.PlaylistRepository;
import app.repository.TrackRepository;

public final class SessionBindingFactory implements Factory<SectionObserver> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<FilterRepository> filterRepositoryProvider;

  public final Provider<PlaylistRepository> playlistRepositoryProvider;

  public final Provider<RayRepository> favoriteRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public SessionBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<RayRepository> favoriteRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  /**
   * Resolves the five providers left to right on each call; if one throws, the providers after it
   * are not resolved and no observer is created.
   */
  @Override
  public SectionObserver get() {
    return new SectionObserver(stateProvider.get(), filterRepositoryProvider.get(), playlistRepositoryProvider.get(), favoriteRepositoryProvider.get(), trackRepositoryProvider.get());
  }
}
