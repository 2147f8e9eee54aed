/*
 * Dagger factory for ActivityBasedPlayerTypeProvider, built from an ActivityTracker provider and a
 * FentaDexController provider. Each get asks both providers for a value and passes them to the
 * constructor through newInstance. Whether those values are shared or new on each call depends on
 * how the graph scopes them.
 */
package com.norvinia.norvinia_player.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feature.ActivityTracker;
import app.floating.player.FentaDexController;

public final class ActivityBasedPlayerTypeProvider_Factory implements Factory<ActivityBasedPlayerTypeProvider> {
  private final Provider<ActivityTracker> topActivityProvider;

  private final Provider<FentaDexController> fentaDexManagerProvider;

  public ActivityBasedPlayerTypeProvider_Factory(Provider<ActivityTracker> topActivityProvider,
      Provider<FentaDexController> fentaDexManagerProvider) {
    this.topActivityProvider = topActivityProvider;
    this.fentaDexManagerProvider = fentaDexManagerProvider;
  }

  @Override
  public ActivityBasedPlayerTypeProvider get() {
    // The arguments follow the constructor's order: the tracker first, then the controller.
    return newInstance(topActivityProvider.get(), fentaDexManagerProvider.get());
  }

  public static ActivityBasedPlayerTypeProvider_Factory create(
      Provider<ActivityTracker> topActivityProvider,
      Provider<FentaDexController> fentaDexManagerProvider) {
    return new ActivityBasedPlayerTypeProvider_Factory(topActivityProvider, fentaDexManagerProvider);
  }

  public static ActivityBasedPlayerTypeProvider newInstance(ActivityTracker topActivityProvider,
      FentaDexController fentaDexManager) {
    return new ActivityBasedPlayerTypeProvider(topActivityProvider, fentaDexManager);
  }
}
