/*
 * Builds a new ThumbnailRepository on every get() call from three injected providers: a Context,
 * AppDispatchers and AppConfiguration.
 */
package app.feature;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppConfiguration;
import app.model.AppDispatchers;

public final class ComponentFactory implements Factory {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the AppDispatchers passed as the second constructor argument.
   */
  public final Provider<AppDispatchers> firstProvider;

  /**
   * Supplies the AppConfiguration passed as the third constructor argument.
   */
  public final Provider<AppConfiguration> secondProvider;

  public ComponentFactory(Provider<Context> contextProvider,
      Provider<AppDispatchers> firstProvider, Provider<AppConfiguration> secondProvider) {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the Context provider is queried first, then
    // dispatchers, then configuration.
    return new ThumbnailRepository(contextProvider.get(), firstProvider.get(), secondProvider.get());
  }
}
