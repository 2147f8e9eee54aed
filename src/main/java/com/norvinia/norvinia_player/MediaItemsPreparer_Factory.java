/*
 * Builds MediaItemsPreparer instances: the factory keeps a PlaylistUseCase provider and a
 * UuidProvider provider. Each get pulls one value from each provider and passes both through
 * newInstance to the MediaItemsPreparer constructor, so the Provider path and direct construction
 * end the same way.
 */
package com.norvinia.norvinia_player;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.burst.bin.PlaylistUseCase;
import app.util.UuidProvider;

public final class MediaItemsPreparer_Factory implements Factory<MediaItemsPreparer> {
  private final Provider<PlaylistUseCase> getPlaylistProvider;

  private final Provider<UuidProvider> uuidProvider;

  public MediaItemsPreparer_Factory(Provider<PlaylistUseCase> getPlaylistProvider,
      Provider<UuidProvider> uuidProvider) {
    this.getPlaylistProvider = getPlaylistProvider;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public MediaItemsPreparer get() {
    // Both providers are queried on every call, and a new MediaItemsPreparer is constructed each
    // time.
    return newInstance(getPlaylistProvider.get(), uuidProvider.get());
  }

  public static MediaItemsPreparer_Factory create(Provider<PlaylistUseCase> getPlaylistProvider,
      Provider<UuidProvider> uuidProvider) {
    return new MediaItemsPreparer_Factory(getPlaylistProvider, uuidProvider);
  }

  public static MediaItemsPreparer newInstance(PlaylistUseCase getPlaylist, UuidProvider uuidProvider) {
    return new MediaItemsPreparer(getPlaylist, uuidProvider);
  }
}
