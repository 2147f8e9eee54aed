/*
 * Builds an AdPlayerEventUseCase from AppDispatchers, an AccountRepository and a
 * PlayerEventReporter. PlayerBindingFactory assembles the PlayerEventReporter type from twelve
 * inputs.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.AccountRepository;

public final class LoaderBindingFactory implements Factory<AdPlayerEventUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<PlayerEventReporter> playerEventReporterProvider;

  public LoaderBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PlayerEventReporter> playerEventReporterProvider) {
    this.stateProvider = stateProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.playerEventReporterProvider = playerEventReporterProvider;
  }

  /**
   * Each call creates a new use case; whether the reporter it receives is shared depends on what
   * playerEventReporterProvider returns.
   */
  @Override
  public AdPlayerEventUseCase get() {
    return new AdPlayerEventUseCase(stateProvider.get(), accountRepositoryProvider.get(), playerEventReporterProvider.get());
  }
}
