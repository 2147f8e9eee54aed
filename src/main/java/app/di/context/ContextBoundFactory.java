/*
 * Dagger factory that builds a new Vibrator2 on each get() call, handing it the Context taken from
 * the injected provider at that moment.
 */
package app.di.context;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContextBoundFactory implements Factory<Vibrator2> {
  public final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Vibrator2 get() {
    // The Context is fetched per call rather than at construction, so building the factory never
    // touches the provider.
    Context context = contextProvider.get();
    return new Vibrator2(context);
  }
}
