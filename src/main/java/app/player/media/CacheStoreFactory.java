/*
 * Builds a BurstCacheCleaner around an ExoPlayer Cache; the cleaner type is one of DownloadQueue's
 * inputs in MediaSourceFactory2.
 */
package app.player.media;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheStoreFactory implements Factory<BurstCacheCleaner> {
  public final Provider<Cache> cacheProvider;

  public CacheStoreFactory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  /**
   * Requests the Cache and wraps it in a new cleaner on every call.
   */
  @Override
  public BurstCacheCleaner get() {
    return new BurstCacheCleaner(cacheProvider.get());
  }
}
