/*
 * Builds a SaveUserUseCase from AppDispatchers, a UserRegistrationLoader and an AccountRepository.
 * ScannerBindingFactory takes providers of these same three types to build DeleteKeywordUseCase.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.AccountRepository;

public final class ChannelBindingFactory implements Factory<SaveUserUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<UserRegistrationLoader> userRegistrationLoaderProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public ChannelBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<UserRegistrationLoader> userRegistrationLoaderProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.userRegistrationLoaderProvider = userRegistrationLoaderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Every call asks each provider once, left to right, and returns a fresh SaveUserUseCase.
   */
  @Override
  public SaveUserUseCase get() {
    return new SaveUserUseCase(stateProvider.get(), userRegistrationLoaderProvider.get(), accountRepositoryProvider.get());
  }
}
