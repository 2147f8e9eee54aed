/*
 * Assembles a PlayerEventReporter from twelve inputs: dispatchers, account data, player settings,
 * app configuration and utility sources for timestamps, sizes, UUIDs, event tracking, device type,
 * SDK payloads and event categories. Each input sits behind its own provider, which is stored at
 * construction and resolved only inside get(). The constructor's parameter order and the argument
 * order in get() both follow the reporter's own constructor, so adding or moving an input means
 * editing the fields, the constructor and get() together.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppConfiguration;
import app.model.AppDispatchers;
import app.repository.AccountRepository;
import app.settings.PlayerSettings;
import app.util.EventCategoryMapper;
import app.util.EventTrackerProvider;
import app.util.LazyUuid;
import app.util.DeviceTypeGetter;
import app.util.PlayerSizeProvider;
import app.util.SizeProvider;
import app.util.TimestampProvider;
import app.util.SdkEventPayloadProvider;

public final class PlayerBindingFactory implements Factory<PlayerEventReporter> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<PlayerSettings> playerSettingsProvider;

  public final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Holds the TimestampProvider source; the field name does not follow the type, as with the next
   * two fields and reportValueGetterProvider.
   */
  public final Provider<TimestampProvider> reportContextInjectableProvider;

  public final Provider<PlayerSizeProvider> reportFieldProviderProvider;

  public final Provider<SizeProvider> reportMetadataProviderProvider;

  public final Provider<LazyUuid> lazyUuidProvider;

  /**
   * This is a provider of an EventTrackerProvider, which is why the suffix is doubled.
   */
  public final Provider<EventTrackerProvider> eventTrackerProviderProvider;

  public final Provider<DeviceTypeGetter> reportValueGetterProvider;

  public final Provider<SdkEventPayloadProvider> sdkEventPayloadProviderProvider;

  public final Provider<EventCategoryMapper> eventCategoryMapperProvider;

  /**
   * Every parameter has a distinct type, so passing two providers in swapped positions fails to
   * compile rather than miswiring the reporter.
   */
  public PlayerBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PlayerSettings> playerSettingsProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TimestampProvider> reportContextInjectableProvider,
      Provider<PlayerSizeProvider> reportFieldProviderProvider,
      Provider<SizeProvider> reportMetadataProviderProvider, Provider<LazyUuid> lazyUuidProvider,
      Provider<EventTrackerProvider> eventTrackerProviderProvider,
      Provider<DeviceTypeGetter> reportValueGetterProvider,
      Provider<SdkEventPayloadProvider> sdkEventPayloadProviderProvider,
      Provider<EventCategoryMapper> eventCategoryMapperProvider) {
    this.stateProvider = stateProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.playerSettingsProvider = playerSettingsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.reportContextInjectableProvider = reportContextInjectableProvider;
    this.reportFieldProviderProvider = reportFieldProviderProvider;
    this.reportMetadataProviderProvider = reportMetadataProviderProvider;
    this.lazyUuidProvider = lazyUuidProvider;
    this.eventTrackerProviderProvider = eventTrackerProviderProvider;
    this.reportValueGetterProvider = reportValueGetterProvider;
    this.sdkEventPayloadProviderProvider = sdkEventPayloadProviderProvider;
    this.eventCategoryMapperProvider = eventCategoryMapperProvider;
  }

  /**
   * All twelve providers are asked on every call, left to right, so each call pays for resolving
   * all twelve, and a new reporter is returned each time.
   */
  @Override
  public PlayerEventReporter get() {
    return new PlayerEventReporter(stateProvider.get(), accountRepositoryProvider.get(), playerSettingsProvider.get(), appConfigurationProvider.get(), reportContextInjectableProvider.get(), reportFieldProviderProvider.get(), reportMetadataProviderProvider.get(), lazyUuidProvider.get(), eventTrackerProviderProvider.get(), reportValueGetterProvider.get(), sdkEventPayloadProviderProvider.get(), eventCategoryMapperProvider.get());
  }
}
