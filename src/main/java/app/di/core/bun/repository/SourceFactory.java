/*
 * Builds a new UserPreferenceResponseMapper on each get(), wrapping the PreferenceResponseMapper
 * its provider returns, a type that SourceBundleFactory in this package constructs.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceFactory implements Factory {
  public final Provider<PreferenceResponseMapper> sourceProvider;

  @Override
  public Object get() {
    return new UserPreferenceResponseMapper(sourceProvider.get());
  }

  public SourceFactory(Provider<PreferenceResponseMapper> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }
}
