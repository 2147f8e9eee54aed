/*
 * Dagger factory for ListenedBurstRepositoryImpl that holds two providers, dispatchers and
 * listened-burst queries, and calls them only inside get().
 */
package app.data.burst;

import dagger.internal.Factory;

import javax.inject.Provider;

import favorites.ListenedBurstQueries;
import app.model.AppDispatchers;

public final class ListenedBurstRepositoryFactory implements Factory<ListenedBurstRepositoryImpl> {
  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<ListenedBurstQueries> listenedBurstQueriesProvider;

  public ListenedBurstRepositoryFactory(Provider<AppDispatchers> dispatchersProvider,
      Provider<ListenedBurstQueries> listenedBurstQueriesProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.listenedBurstQueriesProvider = listenedBurstQueriesProvider;
  }

  @Override
  public ListenedBurstRepositoryImpl get() {
    // Builds a new repository on every call; nothing is kept here, so sharing one instance depends
    // on how the surrounding component wraps this factory.
    return new ListenedBurstRepositoryImpl(dispatchersProvider.get(), listenedBurstQueriesProvider.get());
  }
}
