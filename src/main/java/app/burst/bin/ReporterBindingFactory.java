/*
 * Builds a UserFavoritesUseCase from AppDispatchers and an AccountRepository, resolving both only
 * when get() is called.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.AccountRepository;

/**
 * Depends on AccountRepository, not RayRepository. Every get() yields a new use case.
 */
public final class ReporterBindingFactory implements Factory<UserFavoritesUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  /**
   * The AccountRepository type is also requested by six other factories here, so a change to its
   * binding reaches each of them.
   */
  public final Provider<AccountRepository> accountRepositoryProvider;

  public ReporterBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public UserFavoritesUseCase get() {
    return new UserFavoritesUseCase(stateProvider.get(), accountRepositoryProvider.get());
  }
}
