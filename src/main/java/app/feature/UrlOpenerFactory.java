/*
 * Dagger factory that, on each get() call, pulls a Context from its provider and passes it to a
 * new UrlOpener.
 */
package app.feature;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlOpenerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public UrlOpenerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new UrlOpener(contextProvider.get());
  }
}
