/*
 * Dagger factory that builds a new SectionDispatcher from an AppDispatchers and an EventTracker on
 * every get call.
 */
package app.di;

import app.model.AppDispatchers;
import app.util.EventTracker;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionDispatcherFactory implements Factory {
  public final Provider<AppDispatchers> appDispatchersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public SectionDispatcherFactory(
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public Object get() {
    // Both providers are resolved at call time, so the providers passed in decide whether these
    // dependencies are shared; nothing is scoped here.
    return new SectionDispatcher(appDispatchersProvider.get(), eventTrackerProvider.get());
  }
}
