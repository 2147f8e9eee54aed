/*
 * Builds a new PreferenceResponseMapper on each get(), wrapping the KeyResponseMapper its provider
 * returns; BundleFactory in this package creates that KeyResponseMapper type.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceBundleFactory implements Factory {
  public final Provider<KeyResponseMapper> bundleProvider;

  @Override
  public Object get() {
    return new PreferenceResponseMapper(bundleProvider.get());
  }

  public SourceBundleFactory(Provider<KeyResponseMapper> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }
}
