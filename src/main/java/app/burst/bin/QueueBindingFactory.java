/*
 * Builds a SectionLoader from AppDispatchers and a SectionObserver, the type that
 * SessionBindingFactory assembles from four repositories.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;

public final class QueueBindingFactory implements Factory<SectionLoader> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<SectionObserver> sectionObserverProvider;

  public QueueBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<SectionObserver> sectionObserverProvider) {
    this.stateProvider = stateProvider;
    this.sectionObserverProvider = sectionObserverProvider;
  }

  /**
   * Each call resolves both providers and returns a new loader; no instance is kept between calls.
   */
  @Override
  public SectionLoader get() {
    return new SectionLoader(stateProvider.get(), sectionObserverProvider.get());
  }
}
