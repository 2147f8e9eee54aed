/*
 * Dagger factory that builds a FentaDexController from dispatchers, an activity tracker and a
 * ViewModelFactory, each taken from its provider only when get() runs.
 */
package app.floating.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.feature.ActivityTracker;
import app.di.modules.ViewModelFactory;

public final class PlaybackFactory implements Factory<FentaDexController> {
  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<ActivityTracker> activityTrackerProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PlaybackFactory(Provider<AppDispatchers> dispatchersProvider,
      Provider<ActivityTracker> activityTrackerProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public FentaDexController get() {
    // Every call yields a new controller; the three values are passed straight through in the
    // order dispatchers, tracker, view-model factory.
    return new FentaDexController(dispatchersProvider.get(), activityTrackerProvider.get(), viewModelFactoryProvider.get());
  }
}
