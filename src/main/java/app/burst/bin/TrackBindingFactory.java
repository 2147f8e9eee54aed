/*
 * Builds a UserCategoryUseCase from six inputs: dispatchers, an AccountRepository, a UuidProvider,
 * PlayerSettings, a DeviceTypeGetter and an EventTracker. PlayerSettings, DeviceTypeGetter and
 * AccountRepository are also inputs of PlayerEventReporter. Where PlayerBindingFactory takes a
 * LazyUuid and an EventTrackerProvider, this class takes a UuidProvider and an EventTracker.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.AccountRepository;
import app.settings.PlayerSettings;
import app.util.EventTracker;
import app.util.DeviceTypeGetter;
import app.util.UuidProvider;

public final class TrackBindingFactory implements Factory<UserCategoryUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<UuidProvider> uuidProviderProvider;

  public final Provider<PlayerSettings> playerSettingsProvider;

  /**
   * Holds the DeviceTypeGetter source under the same field name that PlayerBindingFactory uses for
   * it.
   */
  public final Provider<DeviceTypeGetter> reportValueGetterProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public TrackBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UuidProvider> uuidProviderProvider, Provider<PlayerSettings> playerSettingsProvider,
      Provider<DeviceTypeGetter> reportValueGetterProvider, Provider<EventTracker> eventTrackerProvider) {
    this.stateProvider = stateProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.uuidProviderProvider = uuidProviderProvider;
    this.playerSettingsProvider = playerSettingsProvider;
    this.reportValueGetterProvider = reportValueGetterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Every call resolves all six providers and returns a new use case.
   */
  @Override
  public UserCategoryUseCase get() {
    return new UserCategoryUseCase(stateProvider.get(), accountRepositoryProvider.get(), uuidProviderProvider.get(), playerSettingsProvider.get(), reportValueGetterProvider.get(), eventTrackerProvider.get());
  }
}
