/*
 * Builds a new AppContext from the provider's Context on every get() call; the factory holds no
 * result between calls.
 */
package app.feature;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppContextFactory implements Factory {
  public final Provider<Context> contextProvider;

  public AppContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new AppContext(contextProvider.get());
  }
}
