/*
 * Builds a new PostPreferenceResponseMapper on each get() around a UserPreferenceResponseMapper
 * fetched from the provider on that call; in this package, SourceFactory is the factory that
 * constructs UserPreferenceResponseMapper.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchHandlerFactory implements Factory {
  public final Provider<UserPreferenceResponseMapper> fetcherProvider;

  @Override
  public Object get() {
    return new PostPreferenceResponseMapper(fetcherProvider.get());
  }

  public FetchHandlerFactory(Provider<UserPreferenceResponseMapper> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }
}
