/*
 * Builds a MediaItemLoader from a single MediaItemMapper provider, stored as stateProvider.
 */
package app.media.browse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackTrackerFactory implements Factory<MediaItemLoader> {
  public final Provider<MediaItemMapper> stateProvider;

  public PlaybackTrackerFactory(Provider<MediaItemMapper> stateProvider) {
    this.stateProvider = stateProvider;
  }

  /**
   * Returns a new loader on each call, requesting the mapper afresh each time.
   */
  @Override
  public MediaItemLoader get() {
    return new MediaItemLoader(stateProvider.get());
  }
}
