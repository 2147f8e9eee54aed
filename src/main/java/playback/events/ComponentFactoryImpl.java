/*
 * Dagger factory building a new PlayerEventPublisher on every get() call from three providers,
 * resolved left to right: a DeviceTypeGetter, a FirebaseLogger and a PlayerEventReporter. Nothing
 * is cached between calls.
 */
package playback.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.burst.bin.PlayerEventReporter;
import analytics.logging.FirebaseLogger;
import app.util.DeviceTypeGetter;

public final class ComponentFactoryImpl implements Factory {
  /**
   * Supplies the DeviceTypeGetter passed first to PlayerEventPublisher.
   */
  public final Provider<DeviceTypeGetter> playbackStateSourceProvider;

  /**
   * Supplies the FirebaseLogger passed second; ProviderFactory yields a NoOpFirebaseLogger.
   */
  public final Provider<FirebaseLogger> analyticsLoggerProvider;

  /**
   * Supplies the PlayerEventReporter passed third.
   */
  public final Provider<PlayerEventReporter> eventReporterProvider;

  public ComponentFactoryImpl(Provider<DeviceTypeGetter> playbackStateSourceProvider,
      Provider<FirebaseLogger> analyticsLoggerProvider, Provider<PlayerEventReporter> eventReporterProvider) {
    this.playbackStateSourceProvider = playbackStateSourceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public Object get() {
    return new PlayerEventPublisher(playbackStateSourceProvider.get(), analyticsLoggerProvider.get(), eventReporterProvider.get());
  }
}
