/*
 * Dagger factory that builds a new PlaybackTracker.TrackerFactory from dispatchers, the player
 * event flow and an AnalyticsCollector each time get is called.
 */
package app.playback;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.player.wiring.PlayerEventFlow;

public final class AnalyticsFactory implements Factory {
  public final Provider<AppDispatchers> contextProvider;

  public final Provider<PlayerEventFlow> playerEventFlowProvider;

  /**
   * Supplies the collector passed as the tracker factory's third argument; it has the type that
   * AnalyticsCollectorFactory produces.
   */
  public final Provider<AnalyticsCollector> collectorProvider;

  public AnalyticsFactory(
      Provider<AppDispatchers> contextProvider,
      Provider<PlayerEventFlow> playerEventFlowProvider,
      Provider<AnalyticsCollector> collectorProvider) {
    this.contextProvider = contextProvider;
    this.playerEventFlowProvider = playerEventFlowProvider;
    this.collectorProvider = collectorProvider;
  }

  @Override
  public Object get() {
    return new PlaybackTracker.TrackerFactory(contextProvider.get(), playerEventFlowProvider.get(), collectorProvider.get());
  }
}
