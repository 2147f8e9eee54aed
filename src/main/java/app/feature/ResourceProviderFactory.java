/*
 * Dagger factory that, on each get() call, takes a Context from its provider and passes it to a
 * new ResourceProvider.
 */
package app.feature;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ResourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ResourceProvider(contextProvider.get());
  }
}
