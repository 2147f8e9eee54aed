/*
 * Dagger factory for PlayHistoryRepository that combines dispatchers, play-history queries and
 * playlist-request queries. The constructor only stores the three providers; each is resolved
 * inside get(), which builds a fresh repository every time.
 */
package app.data.burst;

import dagger.internal.Factory;

import db.PlaylistRequestQueries;
import favorites.PlayHistoryQueries;

import app.model.AppDispatchers;

import javax.inject.Provider;

public final class PlayHistoryRepositoryFactory implements Factory<PlayHistoryRepository> {
  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<PlayHistoryQueries> playHistoryQueriesProvider;

  /**
   * Yields PlaylistRequestQueries, the type that AppDatabase's history() accessor returns.
   */
  public final Provider<PlaylistRequestQueries> favoriteBurstQueries2Provider;

  /**
   * Stores the providers without calling them, so construction cannot fail on a dependency.
   */
  public PlayHistoryRepositoryFactory(Provider<AppDispatchers> dispatchersProvider,
      Provider<PlayHistoryQueries> playHistoryQueriesProvider,
      Provider<PlaylistRequestQueries> favoriteBurstQueries2Provider) {
    this.dispatchersProvider = dispatchersProvider;
    this.playHistoryQueriesProvider = playHistoryQueriesProvider;
    this.favoriteBurstQueries2Provider = favoriteBurstQueries2Provider;
  }

  @Override
  public PlayHistoryRepository get() {
    // Builds a new repository on every call. Arguments are positional: dispatchers, play-history
    // queries, then playlist-request queries.
    return new PlayHistoryRepository(dispatchersProvider.get(), playHistoryQueriesProvider.get(), favoriteBurstQueries2Provider.get());
  }
}
