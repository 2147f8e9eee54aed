/*
 * Fills the two injected fields of a MiniPlayer that already exists. injectMembers takes the
 * navigation event bus from its provider at once and wraps the ViewModelFactory provider in a
 * Lazy. The public static inject methods do the actual field writes, so other injectors can call
 * them too.
 */
package com.norvinia.norvinia_player;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.model.SectionBase;
import app.di.modules.ViewModelFactory;
import app.feature.SingleLiveEvent;

public final class MiniPlayer_MembersInjector implements MembersInjector<MiniPlayer> {
  private final Provider<SingleLiveEvent<SectionBase>> navigationEventBusProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public MiniPlayer_MembersInjector(
      Provider<SingleLiveEvent<SectionBase>> navigationEventBusProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MiniPlayer> create(
      Provider<SingleLiveEvent<SectionBase>> navigationEventBusProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new MiniPlayer_MembersInjector(navigationEventBusProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MiniPlayer instance) {
    injectNavigationEventBus(instance, navigationEventBusProvider.get());
    // DoubleCheck.lazy defers factoryProvider.get() until the first Lazy.get() and caches that
    // result. Each injectMembers call makes a new Lazy, so separate MiniPlayer instances do not
    // share that cache.
    injectFactory(instance, DoubleCheck.lazy(factoryProvider));
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.MiniPlayer.navigationEventBus")
  public static void injectNavigationEventBus(MiniPlayer instance,
      SingleLiveEvent<SectionBase> navigationEventBus) {
    instance.navigationEventBus = navigationEventBus;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.MiniPlayer.factory")
  public static void injectFactory(MiniPlayer instance, Lazy<ViewModelFactory> factory) {
    instance.factory = factory;
  }
}
