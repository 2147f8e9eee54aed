package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.FavoriteRepository;

/**
 * FavoriteRepository also feeds FavoriteBurstUseCase and FavoriteBurstCombiner. Whether they all
 * see one instance depends on that binding's scope.
 */
public final class ProfileBindingFactory implements Factory<RemoveFavoriteUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public ProfileBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public RemoveFavoriteUseCase get() {
    return new RemoveFavoriteUseCase(stateProvider.get(), favoriteRepositoryProvider.get());
  }
}
