/*
 * Builds a LogExperienceUseCase from an AppDispatchers and a ContentRepository, both taken from
 * providers handed in at construction.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.ContentRepository;

public final class CaptionBindingFactory implements Factory<LogExperienceUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public CaptionBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  /**
   * Each call resolves both providers, in argument order, and returns a new use case; nothing is
   * cached here.
   */
  @Override
  public LogExperienceUseCase get() {
    return new LogExperienceUseCase(stateProvider.get(), contentRepositoryProvider.get());
  }
}
