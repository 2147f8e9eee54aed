/*
 * Wraps the RoundedItemMapper returned by the provider in a new RoundedCarouselMapper on each
 * get(), so the carousel mapper shares whatever scope that provider gives.
 */
package app.di.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoundedCarouselMapperFactory implements Factory<RoundedCarouselMapper> {
  public final Provider<RoundedItemMapper> roundedItemMapperProvider;

  @Override
  public RoundedCarouselMapper get() {
    RoundedItemMapper roundedItemMapper = this.roundedItemMapperProvider.get();
    return new RoundedCarouselMapper(roundedItemMapper);
  }

  public RoundedCarouselMapperFactory(Provider<RoundedItemMapper> roundedItemMapperProvider) {
    this.roundedItemMapperProvider = roundedItemMapperProvider;
  }
}
