/*
 * Assembles a SectionFactory for Dagger from three item mappers and two carousel mappers, each
 * fetched from its provider on every get(). Unlike the SectionMappers factory, the rounded and
 * horizontal slots receive carousel mappers, which in turn wrap their own item mappers.
 */
package app.di.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionFactoryFactory implements Factory<SectionFactory> {
  public final Provider<GridItemMapper> gridItemMapperProvider;

  public final Provider<SingleItemMapper> singleItemMapperProvider;

  public final Provider<VerticalItemMapper> verticalItemMapperProvider;

  public final Provider<RoundedCarouselMapper> roundedCarouselMapperProvider;

  public final Provider<HorizontalCarouselMapper> horizontalCarouselMapperProvider;

  @Override
  public SectionFactory get() {
    // Arguments go by position in the order grid, single, vertical, rounded carousel, horizontal
    // carousel, which must stay aligned with the SectionFactory constructor parameters.
    return new SectionFactory(this.gridItemMapperProvider.get(), this.singleItemMapperProvider.get(), this.verticalItemMapperProvider.get(), this.roundedCarouselMapperProvider.get(), this.horizontalCarouselMapperProvider.get());
  }

  public SectionFactoryFactory(Provider<GridItemMapper> gridItemMapperProvider, Provider<SingleItemMapper> singleItemMapperProvider, Provider<VerticalItemMapper> verticalItemMapperProvider, Provider<RoundedCarouselMapper> roundedCarouselMapperProvider, Provider<HorizontalCarouselMapper> horizontalCarouselMapperProvider) {
    this.gridItemMapperProvider = gridItemMapperProvider;
    this.singleItemMapperProvider = singleItemMapperProvider;
    this.verticalItemMapperProvider = verticalItemMapperProvider;
    this.roundedCarouselMapperProvider = roundedCarouselMapperProvider;
    this.horizontalCarouselMapperProvider = horizontalCarouselMapperProvider;
  }
}
