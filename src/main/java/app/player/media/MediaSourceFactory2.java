/*
 * Builds a DownloadQueue from an Android Context, an EventTracker, a DownloadTracker and a
 * BurstCacheCleaner; DownloadStoreFactory and CacheStoreFactory produce the last two types. The
 * field names do not follow the types, so match fields by type when tracing a binding.
 */
package app.player.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.util.EventTracker;

public final class MediaSourceFactory2 implements Factory<DownloadQueue> {
  public final Provider<Context> contextProvider;

  public final Provider<EventTracker> settingsProvider;

  public final Provider<DownloadTracker> stateProvider;

  public final Provider<BurstCacheCleaner> holderProvider;

  public MediaSourceFactory2(Provider<Context> contextProvider,
      Provider<EventTracker> settingsProvider, Provider<DownloadTracker> stateProvider,
      Provider<BurstCacheCleaner> holderProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.stateProvider = stateProvider;
    this.holderProvider = holderProvider;
  }

  /**
   * Resolves the four providers in field order and returns a new queue on each call.
   */
  @Override
  public DownloadQueue get() {
    return new DownloadQueue(contextProvider.get(), settingsProvider.get(), stateProvider.get(), holderProvider.get());
  }
}
