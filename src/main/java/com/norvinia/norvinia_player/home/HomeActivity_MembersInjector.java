/*
 * Fills HomeActivity's injected fields from six providers when the activity is handed to the
 * injector. injectMembers sets one field per provider and calls each provider at that moment,
 * except for the view-model factory. That factory is wrapped in a lazy that calls its provider
 * only on first use and keeps the result. The static inject methods each write one field, so
 * Dagger's other code can set the fields one at a time.
 */
package com.norvinia.norvinia_player.home;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.di.modules.ViewModelFactory;
import app.feature.SingleLiveEvent;
import app.model.PlayRequest;
import app.model.RepositoryError;
import app.model.SectionBase;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<SingleLiveEvent<SectionBase>> navigationEventBusProvider;

  private final Provider<SingleLiveEvent<PlayRequest>> playRequestEventBusProvider;

  private final Provider<SingleLiveEvent<RepositoryError>> repositoryErrorEventBusProvider;

  private final Provider<HomeNavigationController> homeNavigationControllerProvider;

  public HomeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<SingleLiveEvent<SectionBase>> navigationEventBusProvider,
      Provider<SingleLiveEvent<PlayRequest>> playRequestEventBusProvider,
      Provider<SingleLiveEvent<RepositoryError>> repositoryErrorEventBusProvider,
      Provider<HomeNavigationController> homeNavigationControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.playRequestEventBusProvider = playRequestEventBusProvider;
    this.repositoryErrorEventBusProvider = repositoryErrorEventBusProvider;
    this.homeNavigationControllerProvider = homeNavigationControllerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<SingleLiveEvent<SectionBase>> navigationEventBusProvider,
      Provider<SingleLiveEvent<PlayRequest>> playRequestEventBusProvider,
      Provider<SingleLiveEvent<RepositoryError>> repositoryErrorEventBusProvider,
      Provider<HomeNavigationController> homeNavigationControllerProvider) {
    return new HomeActivity_MembersInjector(injectorProvider, factoryProvider, navigationEventBusProvider, playRequestEventBusProvider, repositoryErrorEventBusProvider, homeNavigationControllerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The dispatching injector is fetched eagerly, during injection, and assigned straight to the
    // field.
    instance.injector = injectorProvider.get();
    // DoubleCheck.lazy delays factoryProvider.get until the activity first reads factory, then
    // returns the same ViewModelFactory on every later read, even when reads come from several
    // threads.
    instance.factory = DoubleCheck.lazy(factoryProvider);
    // The three SingleLiveEvent buses are fetched now. If the graph scopes them, the activity
    // shares the instances other injected classes receive; otherwise it gets its own.
    injectNavigationEventBus(instance, navigationEventBusProvider.get());
    injectPlayRequestEventBus(instance, playRequestEventBusProvider.get());
    injectRepositoryErrorEventBus(instance, repositoryErrorEventBusProvider.get());
    // The navigation controller is built from a FragmentStackController and the stack size holder,
    // as HomeNavigationController_Factory shows.
    injectHomeNavigationController(instance, homeNavigationControllerProvider.get());
  }

  /**
   * InjectedFieldSignature records which field this setter writes, so tooling can match the method
   * to HomeActivity.navigationEventBus.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.home.HomeActivity.navigationEventBus")
  public static void injectNavigationEventBus(HomeActivity instance,
      SingleLiveEvent<SectionBase> navigationEventBus) {
    instance.navigationEventBus = navigationEventBus;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.home.HomeActivity.playRequestEventBus")
  public static void injectPlayRequestEventBus(HomeActivity instance,
      SingleLiveEvent<PlayRequest> playRequestEventBus) {
    instance.playRequestEventBus = playRequestEventBus;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.home.HomeActivity.repositoryErrorEventBus")
  public static void injectRepositoryErrorEventBus(HomeActivity instance,
      SingleLiveEvent<RepositoryError> repositoryErrorEventBus) {
    instance.repositoryErrorEventBus = repositoryErrorEventBus;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.home.HomeActivity.homeNavigationController")
  public static void injectHomeNavigationController(HomeActivity instance,
      HomeNavigationController homeNavigationController) {
    instance.homeNavigationController = homeNavigationController;
  }
}
