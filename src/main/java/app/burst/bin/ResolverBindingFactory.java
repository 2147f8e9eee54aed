/*
 * Builds a PromoteUserUseCase from AppDispatchers, an AccountRepository and an ActionHandler
 * source. The first two are resolved on each get(), while the ActionHandler provider itself is
 * passed through.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.AccountRepository;
import app.util.ActionHandler;

public final class ResolverBindingFactory implements Factory<PromoteUserUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * This class never calls get() on this provider; PromoteUserUseCase decides when, and how often,
   * an ActionHandler is obtained.
   */
  public final Provider<ActionHandler> actionHandlerProvider;

  public ResolverBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ActionHandler> actionHandlerProvider) {
    this.stateProvider = stateProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  @Override
  public PromoteUserUseCase get() {
    // The action handler is handed over as a provider, not resolved here.
    return new PromoteUserUseCase(stateProvider.get(), accountRepositoryProvider.get(), actionHandlerProvider);
  }
}
