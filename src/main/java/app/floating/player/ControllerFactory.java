/*
 * Dagger factory that builds a FentaDexViewModel from seven injected dependencies: dispatchers,
 * playback controller, resource provider, vibrator, overlay listener, URL opener and event
 * tracker. The constructor only stores the providers. Each get() resolves all seven and constructs
 * a new view model, so sharing one instance depends on the component that uses this factory.
 */
package app.floating.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.feature.PlaybackController;
import app.feature.ResourceProvider;
import app.feature.UrlOpener;
import app.util.EventTracker;
import app.di.context.Vibrator2;
import overlay.floating.FloatingViewController.OverlayListener;

public final class ControllerFactory implements Factory<FentaDexViewModel> {
  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<PlaybackController> playbackControllerProvider;

  public final Provider<ResourceProvider> resourceProviderProvider;

  public final Provider<Vibrator2> vibratorProvider;

  public final Provider<OverlayListener> overlayListenerProvider;

  public final Provider<UrlOpener> urlOpenerProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  /**
   * No provider is called here, so creating the dependencies waits until get().
   */
  public ControllerFactory(Provider<AppDispatchers> dispatchersProvider,
      Provider<PlaybackController> playbackControllerProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<Vibrator2> vibratorProvider, Provider<OverlayListener> overlayListenerProvider,
      Provider<UrlOpener> urlOpenerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.playbackControllerProvider = playbackControllerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.vibratorProvider = vibratorProvider;
    this.overlayListenerProvider = overlayListenerProvider;
    this.urlOpenerProvider = urlOpenerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public FentaDexViewModel get() {
    // Providers are resolved left to right in this argument order; if any one throws, construction
    // stops.
    return new FentaDexViewModel(dispatchersProvider.get(), playbackControllerProvider.get(), resourceProviderProvider.get(), vibratorProvider.get(), overlayListenerProvider.get(), urlOpenerProvider.get(), eventTrackerProvider.get());
  }
}
