/*
 * Dagger factory that, on each get() call, asks its provider for an ActivityTracker and wraps it
 * in a new ForegroundStateProvider. The factory keeps no instance between calls.
 */
package app.core.ui.feature.lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feature.ActivityTracker;
import app.lifecycle.ForegroundStateProvider;

public final class ForegroundStateProviderFactory implements Factory {
  public final Provider<ActivityTracker> activityTrackerProvider;

  public ForegroundStateProviderFactory(Provider<ActivityTracker> activityTrackerProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public Object get() {
    // The tracker is resolved here rather than in the constructor, so the provider is only queried
    // when a ForegroundStateProvider is requested.
    return new ForegroundStateProvider(activityTrackerProvider.get());
  }
}
