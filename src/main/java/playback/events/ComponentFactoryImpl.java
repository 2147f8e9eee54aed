package playback.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.burst.bin.PlayerEventReporter;
import app.core.ui.feature.logging.AnalyticsLogger;
import app.core.domain.util.PlaybackStateSource;

/**
 * Builds a new PlayerEventPublisher on each call from the playback state source, the analytics
 * logger and the player event reporter.
 */
public final class ComponentFactoryImpl implements Factory {
  public final Provider<PlaybackStateSource> playbackStateSourceProvider;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<PlayerEventReporter> eventReporterProvider;

  public ComponentFactoryImpl(Provider<PlaybackStateSource> playbackStateSourceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PlayerEventReporter> eventReporterProvider) {
    this.playbackStateSourceProvider = playbackStateSourceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public Object get() {
    // All three providers are resolved again on each call, so the publisher gets whatever
    // instances those bindings yield now.
    return new PlayerEventPublisher(playbackStateSourceProvider.get(), analyticsLoggerProvider.get(), eventReporterProvider.get());
  }
}
