/*
 * Assembles a NorviniaRepositoryImpl from the app configuration, three APIs, a RetrofitRunner, an
 * HttpClient and seven mappers, building a new repository on each get() and querying every
 * provider again. Several of these mapper types are built in chains by factories in the repository
 * package: KeyResponseMapper feeds PreferenceResponseMapper, then UserPreferenceResponseMapper,
 * then PostPreferenceResponseMapper, while KeyRequestMapper feeds PreferenceRequestMapper, then
 * UserPreferenceRequestMapper.
 */
package app.norvinia.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.EventApi;
import app.api.ExperienceApi;
import app.api.TopStoriesApi;
import app.di.core.RetrofitRunner;
import app.core.factory.AdvertisementMapper;
import app.di.core.bun.repository.EventRequestMapper;
import app.di.core.bun.repository.PostPreferenceResponseMapper;
import app.di.core.bun.repository.RegisterResponseMapper;
import app.di.core.bun.repository.StringWrapMapper;
import app.di.core.bun.repository.UserPreferenceRequestMapper;
import app.di.core.bun.repository.UserPreferenceResponseMapper;
import app.model.AppConfiguration;
import app.util.HttpClient;

public final class RepositoryFactory implements Factory {
  /**
   * Supplies the AppConfiguration, which is the first constructor argument.
   */
  public final Provider<AppConfiguration> clientConfigProvider;

  public final Provider<TopStoriesApi> environmentProvider;

  public final Provider<ExperienceApi> configProvider;

  /**
   * preferencesProvider supplies the EventApi, passed as the fourth argument.
   */
  public final Provider<EventApi> preferencesProvider;

  public final Provider<RetrofitRunner> serviceProvider;

  /**
   * bundleProvider supplies the HttpClient, passed as the sixth argument.
   */
  public final Provider<HttpClient> bundleProvider;

  /**
   * cursorProvider yields a StringWrapMapper, the type CursorFactory creates new on each call.
   */
  public final Provider<StringWrapMapper> cursorProvider;

  /**
   * modelProvider yields a RegisterResponseMapper, the type EmptyModelFactory produces.
   */
  public final Provider<RegisterResponseMapper> modelProvider;

  public final Provider<UserPreferenceResponseMapper> fetcherProvider;

  /**
   * EventRequestMapper is built from Gson and an AdvertisementEventRequestMapper, as
   * GsonRepositoryFactory shows.
   */
  public final Provider<EventRequestMapper> jsonRepositoryProvider;

  public final Provider<UserPreferenceRequestMapper> dispatcherProvider;

  public final Provider<PostPreferenceResponseMapper> readerProvider;

  /**
   * AdvertisementMapper is a separate type from AdvertisementEventRequestMapper and is the last
   * constructor argument.
   */
  public final Provider<AdvertisementMapper> parserOptionsProvider;

  @Override
  public Object get() {
    // Arguments are positional and must stay in the NorviniaRepositoryImpl constructor order:
    // configuration, TopStoriesApi, ExperienceApi, EventApi, RetrofitRunner, HttpClient. Then come
    // the string-wrap, register, user-preference response, event request, user-preference request,
    // post-preference response and advertisement mappers.
    return new NorviniaRepositoryImpl(clientConfigProvider.get(), environmentProvider.get(), configProvider.get(), preferencesProvider.get(), serviceProvider.get(), bundleProvider.get(), cursorProvider.get(), modelProvider.get(), fetcherProvider.get(), jsonRepositoryProvider.get(), dispatcherProvider.get(), readerProvider.get(), parserOptionsProvider.get());
  }

  /**
   * Stores each provider without calling it, so no dependency is created until get() runs.
   */
  public RepositoryFactory(Provider<AppConfiguration> clientConfigProvider,
      Provider<TopStoriesApi> environmentProvider, Provider<ExperienceApi> configProvider,
      Provider<EventApi> preferencesProvider, Provider<RetrofitRunner> serviceProvider,
      Provider<HttpClient> bundleProvider, Provider<StringWrapMapper> cursorProvider,
      Provider<RegisterResponseMapper> modelProvider,
      Provider<UserPreferenceResponseMapper> fetcherProvider,
      Provider<EventRequestMapper> jsonRepositoryProvider,
      Provider<UserPreferenceRequestMapper> dispatcherProvider,
      Provider<PostPreferenceResponseMapper> readerProvider,
      Provider<AdvertisementMapper> parserOptionsProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.environmentProvider = environmentProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.serviceProvider = serviceProvider;
    this.bundleProvider = bundleProvider;
    this.cursorProvider = cursorProvider;
    this.modelProvider = modelProvider;
    this.fetcherProvider = fetcherProvider;
    this.jsonRepositoryProvider = jsonRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.readerProvider = readerProvider;
    this.parserOptionsProvider = parserOptionsProvider;
  }
}
