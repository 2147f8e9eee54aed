/*
 * Builds a BurstUrlUseCase from AppDispatchers and a ContentQuery; it is the only factory here
 * that takes ContentQuery.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.ContentQuery;

public final class ScheduleBindingFactory implements Factory<BurstUrlUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<ContentQuery> contentQueryProvider;

  public ScheduleBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<ContentQuery> contentQueryProvider) {
    this.stateProvider = stateProvider;
    this.contentQueryProvider = contentQueryProvider;
  }

  /**
   * Both providers are resolved on each call, and a fresh use case is returned.
   */
  @Override
  public BurstUrlUseCase get() {
    return new BurstUrlUseCase(stateProvider.get(), contentQueryProvider.get());
  }
}
