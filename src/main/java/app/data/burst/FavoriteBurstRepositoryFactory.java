/*
 * Dagger factory for FavoriteBurstRepositoryImpl that keeps three providers and calls them only
 * when get() runs. No instance is cached, so each get() yields a new repository built from
 * whatever the providers return at that moment.
 */
package app.data.burst;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.util.ErrorLogger;
import app.model.AppDispatchers;
import favorites.FavoriteBurstQueries;

public final class FavoriteBurstRepositoryFactory implements Factory<FavoriteBurstRepositoryImpl> {
  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<ErrorLogger> errorLoggerProvider;

  public final Provider<FavoriteBurstQueries> favoriteBurstQueriesProvider;

  public FavoriteBurstRepositoryFactory(Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<FavoriteBurstQueries> favoriteBurstQueriesProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.favoriteBurstQueriesProvider = favoriteBurstQueriesProvider;
  }

  @Override
  public FavoriteBurstRepositoryImpl get() {
    // Providers are called in argument order: dispatchers, error logger, then queries.
    return new FavoriteBurstRepositoryImpl(dispatchersProvider.get(), errorLoggerProvider.get(), favoriteBurstQueriesProvider.get());
  }
}
