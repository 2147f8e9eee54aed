/*
 * Fills three fields of a PlayerActivity that already exists. injectMembers reads injector and the
 * navigation event bus from their providers at once and stores factory as a Lazy over its
 * provider. Only navigationEventBus has a public static inject method; injector and factory are
 * assigned inline, which needs those fields to be visible from this package.
 */
package com.norvinia.norvinia_player;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.model.SectionBase;
import app.di.modules.ViewModelFactory;
import app.feature.SingleLiveEvent;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<SingleLiveEvent<SectionBase>> navigationEventBusProvider;

  public PlayerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<SingleLiveEvent<SectionBase>> navigationEventBusProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<SingleLiveEvent<SectionBase>> navigationEventBusProvider) {
    return new PlayerActivity_MembersInjector(injectorProvider, factoryProvider, navigationEventBusProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Assigned before factory and the event bus, so if injectorProvider throws, both of those stay
    // unset.
    instance.injector = injectorProvider.get();
    // The Lazy calls factoryProvider.get() only on its first get and keeps that result for this
    // activity; each injectMembers call makes a new Lazy.
    instance.factory = DoubleCheck.lazy(factoryProvider);
    injectNavigationEventBus(instance, navigationEventBusProvider.get());
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.PlayerActivity.navigationEventBus")
  public static void injectNavigationEventBus(PlayerActivity instance,
      SingleLiveEvent<SectionBase> navigationEventBus) {
    instance.navigationEventBus = navigationEventBus;
  }
}
