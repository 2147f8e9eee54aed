/*
 * Builds a new PreferenceRequestMapper on each get(), wrapping the KeyRequestMapper its provider
 * returns; ModelFactory in this package creates that KeyRequestMapper type.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestConnectorFactory implements Factory {
  public final Provider<KeyRequestMapper> holderProvider;

  @Override
  public Object get() {
    return new PreferenceRequestMapper(holderProvider.get());
  }

  public RequestConnectorFactory(Provider<KeyRequestMapper> holderProvider) {
    this.holderProvider = holderProvider;
  }
}
