/*
 * Assembles a PlaylistSearchRepository from a TopStoriesApi, a VoiceSearchClient, a RetrofitRunner
 * and two mappers for search results and query ids. Each get() builds a new repository and asks
 * every provider again; the VoiceSearchClient type is itself built by ClientFactory in this
 * package, and RootFactory builds RetrofitRunner.
 */
package app.di.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.TopStoriesApi;
import app.di.core.RetrofitRunner;
import app.core.factory.QueryIdMapper;
import app.core.factory.SearchResultMapper;

public final class NetworkFactory implements Factory {
  public final Provider<TopStoriesApi> environmentProvider;

  /**
   * httpSettingsProvider supplies the VoiceSearchClient, which is the second constructor argument.
   */
  public final Provider<VoiceSearchClient> httpSettingsProvider;

  public final Provider<RetrofitRunner> serviceProvider;

  public final Provider<SearchResultMapper> jsonCodecProvider;

  public final Provider<QueryIdMapper> parserSettingsProvider;

  @Override
  public Object get() {
    // Order matches the constructor: TopStoriesApi, VoiceSearchClient, RetrofitRunner,
    // SearchResultMapper, then QueryIdMapper.
    return new PlaylistSearchRepository(environmentProvider.get(), httpSettingsProvider.get(), serviceProvider.get(), jsonCodecProvider.get(), parserSettingsProvider.get());
  }

  public NetworkFactory(Provider<TopStoriesApi> environmentProvider,
      Provider<VoiceSearchClient> httpSettingsProvider, Provider<RetrofitRunner> serviceProvider,
      Provider<SearchResultMapper> jsonCodecProvider,
      Provider<QueryIdMapper> parserSettingsProvider) {
    this.environmentProvider = environmentProvider;
    this.httpSettingsProvider = httpSettingsProvider;
    this.serviceProvider = serviceProvider;
    this.jsonCodecProvider = jsonCodecProvider;
    this.parserSettingsProvider = parserSettingsProvider;
  }
}
