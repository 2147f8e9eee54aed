/*
 * Builds a HorizontalCarouselMapper around a HorizontalItemMapper taken from the provider at each
 * get() call.
 */
package app.di.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HorizontalCarouselMapperFactory implements Factory<HorizontalCarouselMapper> {
  public final Provider<HorizontalItemMapper> horizontalItemMapperProvider;

  @Override
  public HorizontalCarouselMapper get() {
    // When the provider is HorizontalItemMapperFactory, each carousel mapper gets its own newly
    // created item mapper.
    HorizontalItemMapper horizontalItemMapper = this.horizontalItemMapperProvider.get();
    return new HorizontalCarouselMapper(horizontalItemMapper);
  }

  public HorizontalCarouselMapperFactory(Provider<HorizontalItemMapper> horizontalItemMapperProvider) {
    this.horizontalItemMapperProvider = horizontalItemMapperProvider;
  }
}
