/*
 * Creates a new PlaybackState on every get() and caches none itself.
 */
package app.player.state;

import dagger.internal.Factory;

public final class PlaybackStateFactory implements Factory<PlaybackState> {
  @Override
  public PlaybackState get() {
    return new PlaybackState();
  }

  /**
   * INSTANCE is created only when this nested class is first loaded.
   */
  public static final class InstanceHolder {
    public static final PlaybackStateFactory INSTANCE = new PlaybackStateFactory();
  }
}
