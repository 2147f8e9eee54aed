/*
 * Builds a FavoriteBurstCombiner from AppDispatchers, an ItemRepository and a RayRepository. The
 * RayRepository type is also requested by the factories for RemoveFavoriteUseCase,
 * FavoriteBurstUseCase and SectionObserver.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.repository.RayRepository;
import app.repository.ItemRepository;

public final class ControlBindingFactory implements Factory<FavoriteBurstCombiner> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<ItemRepository> itemRepositoryProvider;

  public final Provider<RayRepository> favoriteRepositoryProvider;

  public ControlBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<RayRepository> favoriteRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  /**
   * Resolves the three providers in the order the constructor lists them and returns a new
   * combiner on each call.
   */
  @Override
  public FavoriteBurstCombiner get() {
    return new FavoriteBurstCombiner(stateProvider.get(), itemRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }
}
