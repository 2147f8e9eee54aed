/*
 * Dagger factory that, on each get() call, takes a Context from its provider and passes it to a
 * new ActivityTracker; the factory caches nothing.
 */
package app.feature;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityTrackerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ActivityTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ActivityTracker(contextProvider.get());
  }
}
