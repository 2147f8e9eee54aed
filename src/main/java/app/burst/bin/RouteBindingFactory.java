/*
 * Builds an AppSettingsLoader from AppDispatchers and a ProfileRepository; it is the only factory
 * here that takes ProfileRepository.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.ProfileRepository;

public final class RouteBindingFactory implements Factory<AppSettingsLoader> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public RouteBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Resolves both providers on each call and returns a new loader each time; nothing is stored
   * between calls.
   */
  @Override
  public AppSettingsLoader get() {
    return new AppSettingsLoader(stateProvider.get(), profileRepositoryProvider.get());
  }
}
