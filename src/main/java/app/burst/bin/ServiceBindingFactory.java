package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.RayRepository;

/**
 * Takes the same inputs as ProfileBindingFactory but yields a different use case. Both follow any
 * change to the FavoriteRepository binding.
 */
public final class ServiceBindingFactory implements Factory<FavoriteBurstUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<RayRepository> favoriteRepositoryProvider;

  public ServiceBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<RayRepository> favoriteRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public FavoriteBurstUseCase get() {
    return new FavoriteBurstUseCase(stateProvider.get(), favoriteRepositoryProvider.get());
  }
}
