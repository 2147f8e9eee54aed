/*
 * Builds a SectionMappers for Dagger from five item mappers, each pulled from its own provider.
 * Every get() asks all five providers again, so whether the mappers are shared or new depends on
 * how those providers are scoped.
 */
package app.di.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposedModuleFactory implements Factory<SectionMappers> {
  public final Provider<GridItemMapper> gridItemMapperProvider;

  public final Provider<SingleItemMapper> singleItemMapperProvider;

  public final Provider<RoundedItemMapper> roundedItemMapperProvider;

  public final Provider<VerticalItemMapper> verticalItemMapperProvider;

  public final Provider<HorizontalItemMapper> horizontalItemMapperProvider;

  @Override
  public SectionMappers get() {
    // Providers are read in the order grid, single, rounded, vertical, horizontal, and the values
    // are passed by position, so this order must match the SectionMappers constructor parameters.
    return new SectionMappers(this.gridItemMapperProvider.get(), this.singleItemMapperProvider.get(), this.roundedItemMapperProvider.get(), this.verticalItemMapperProvider.get(), this.horizontalItemMapperProvider.get());
  }

  public ComposedModuleFactory(Provider<GridItemMapper> gridItemMapperProvider, Provider<SingleItemMapper> singleItemMapperProvider, Provider<RoundedItemMapper> roundedItemMapperProvider, Provider<VerticalItemMapper> verticalItemMapperProvider, Provider<HorizontalItemMapper> horizontalItemMapperProvider) {
    this.gridItemMapperProvider = gridItemMapperProvider;
    this.singleItemMapperProvider = singleItemMapperProvider;
    this.roundedItemMapperProvider = roundedItemMapperProvider;
    this.verticalItemMapperProvider = verticalItemMapperProvider;
    this.horizontalItemMapperProvider = horizontalItemMapperProvider;
  }
}
