/*
 * Builds a DeleteKeywordUseCase from the same three input types that ChannelBindingFactory uses
 * for SaveUserUseCase: AppDispatchers, UserRegistrationLoader and AccountRepository. Both result
 * types are inputs of KeywordSelectionUseCase in ViewBindingFactory.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.AccountRepository;

public final class ScannerBindingFactory implements Factory<DeleteKeywordUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<UserRegistrationLoader> userRegistrationLoaderProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public ScannerBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<UserRegistrationLoader> userRegistrationLoaderProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.userRegistrationLoaderProvider = userRegistrationLoaderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Returns one new use case per call, asking each provider once in constructor order.
   */
  @Override
  public DeleteKeywordUseCase get() {
    return new DeleteKeywordUseCase(stateProvider.get(), userRegistrationLoaderProvider.get(), accountRepositoryProvider.get());
  }
}
