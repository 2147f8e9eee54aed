/*
 * Dagger factory for HomeNavigationController. Each get takes a FragmentStackController and an
 * UpdatableNavigationStackSizeProvider from their providers and passes them to the constructor.
 * The size holder is marked Singleton, so within one component every controller built here
 * receives the same holder and sets the size that its observers read.
 */
package com.norvinia.norvinia_player.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation.FragmentStackController;

public final class HomeNavigationController_Factory implements Factory<HomeNavigationController> {
  private final Provider<FragmentStackController> navigatorProvider;

  private final Provider<UpdatableNavigationStackSizeProvider> updatableNavigationStackSizeProvider;

  public HomeNavigationController_Factory(Provider<FragmentStackController> navigatorProvider,
      Provider<UpdatableNavigationStackSizeProvider> updatableNavigationStackSizeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.updatableNavigationStackSizeProvider = updatableNavigationStackSizeProvider;
  }

  @Override
  public HomeNavigationController get() {
    // The navigator comes first, then the size holder, in the constructor's order.
    return newInstance(navigatorProvider.get(), updatableNavigationStackSizeProvider.get());
  }

  public static HomeNavigationController_Factory create(
      Provider<FragmentStackController> navigatorProvider,
      Provider<UpdatableNavigationStackSizeProvider> updatableNavigationStackSizeProvider) {
    return new HomeNavigationController_Factory(navigatorProvider, updatableNavigationStackSizeProvider);
  }

  public static HomeNavigationController newInstance(FragmentStackController navigator,
      UpdatableNavigationStackSizeProvider updatableNavigationStackSizeProvider) {
    return new HomeNavigationController(navigator, updatableNavigationStackSizeProvider);
  }
}
