package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.RayRepository;

/**
 * FavoriteRepository also feeds FavoriteBurstUseCase and FavoriteBurstCombiner. Whether they all
 * see one instance depends on that binding's scope.
 */
public final class ProfileBindingFactory implements Factory<RemoveFavoriteUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<RayRepository> favoriteRepositoryProvider;

  public ProfileBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<RayRepository> favoriteRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public RemoveFavoriteUseCase get() {
    return new RemoveFavoriteUseCase(stateProvider.get(), favoriteRepositoryProvider.get());
  }
}
