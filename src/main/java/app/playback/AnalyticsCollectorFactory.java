/*
 * Dagger factory that returns a new DefaultAnalyticsCollector on ExoPlayer's default clock for
 * each get. It needs no inputs, so InstanceHolder keeps one shared instance.
 */
package app.playback;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsCollectorFactory implements Factory {
  @Override
  public Object get() {
    return (AnalyticsCollector) Preconditions.checkNotNullFromProvides(new com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector(Clock.DEFAULT));
  }

  public static final class InstanceHolder {
    public static final AnalyticsCollectorFactory INSTANCE = new AnalyticsCollectorFactory();
  }
}
