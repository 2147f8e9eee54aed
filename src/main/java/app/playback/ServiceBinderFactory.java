/*
 * Dagger factory that builds an AdvertisementUriResolver from a PlaybackController provider and a
 * PromoteUserUseCase on each get call.
 */
package app.playback;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.burst.bin.PromoteUserUseCase;
import app.feature.PlaybackController;

public final class ServiceBinderFactory implements Factory {
  /**
   * This provider is passed through unresolved, so the resolver decides when, and how often, to
   * call get on it.
   */
  public final Provider<PlaybackController> delegateProvider;

  public final Provider<PromoteUserUseCase> helperProvider;

  public ServiceBinderFactory(Provider<PlaybackController> delegateProvider,
      Provider<PromoteUserUseCase> helperProvider) {
    this.delegateProvider = delegateProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    // The controller is handed over as a provider, not resolved here
    return new AdvertisementUriResolver(delegateProvider, helperProvider.get());
  }
}
