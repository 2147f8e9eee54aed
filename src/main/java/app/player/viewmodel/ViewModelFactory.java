/*
 * Dagger factory that builds a new ShareItemFactory on each get call, passing it the resource
 * provider read from its provider at call time.
 */
package app.player.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feature.ResourceProvider;

public final class ViewModelFactory implements Factory {
  public final Provider<ResourceProvider> resourceProviderProvider;

  public ViewModelFactory(Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public Object get() {
    return new ShareItemFactory(resourceProviderProvider.get());
  }
}
