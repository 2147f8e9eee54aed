/*
 * Builds a DownloadTracker around an ExoPlayer DownloadManager; the tracker type is one of
 * DownloadQueue's inputs in MediaSourceFactory2.
 */
package app.player.media;

import com.google.android.exoplayer2.offline.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStoreFactory implements Factory<DownloadTracker> {
  public final Provider<DownloadManager> managerProvider;

  public DownloadStoreFactory(Provider<DownloadManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * The manager is requested on each call, not at construction.
   */
  @Override
  public DownloadTracker get() {
    return new DownloadTracker(managerProvider.get());
  }
}
