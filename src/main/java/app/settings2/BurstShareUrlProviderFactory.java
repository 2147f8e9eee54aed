/*
 * Builds a BurstShareUrlProvider from a TopStoriesApi, a RetrofitRunner, the SettingsStore and a
 * ShortenerResponseMapper. The constructor stores the providers without resolving them. get
 * resolves each one once, in that order, and returns a new BurstShareUrlProvider on every call.
 */
package app.settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.TopStoriesApi;
import app.di.core.RetrofitRunner;
import app.settings.handle.ShortenerResponseMapper;

public final class BurstShareUrlProviderFactory implements Factory {
  public final Provider<TopStoriesApi> topStoriesApiProvider;

  public final Provider<RetrofitRunner> settingsProvider;

  /**
   * Supplies the SettingsStore, a singleton string map, which is passed third.
   */
  public final Provider<SettingsStore> serviceProvider;

  /**
   * Supplies the ShortenerResponseMapper, which is passed last.
   */
  public final Provider<ShortenerResponseMapper> handleProvider;

  public BurstShareUrlProviderFactory(Provider<TopStoriesApi> topStoriesApiProvider,
      Provider<RetrofitRunner> settingsProvider, Provider<SettingsStore> serviceProvider,
      Provider<ShortenerResponseMapper> handleProvider) {

    this.topStoriesApiProvider = topStoriesApiProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public Object get() {
    return new BurstShareUrlProvider(
        topStoriesApiProvider.get(), settingsProvider.get(),
        serviceProvider.get(), handleProvider.get());
  }
}
