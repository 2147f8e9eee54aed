/*
 * Dagger factory that builds a new PlaybackQueueController from an ExoPlayer, a DownloadQueue, an
 * EventTracker and a MediaSessionConnection on every get call.
 */
package app.playback;

import com.norvinia.media.session_connection.MediaSessionConnection;
import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.player.media.DownloadQueue;
import app.util.EventTracker;

public final class MediaPlayerFactory implements Factory {
  public final Provider<ExoPlayer> exoPlayerProvider;

  public final Provider<DownloadQueue> playerStateProvider;

  public final Provider<EventTracker> playbackProvider;

  public final Provider<MediaSessionConnection> connectionProvider;

  public MediaPlayerFactory(
      Provider<ExoPlayer> exoPlayerProvider,
      Provider<DownloadQueue> playerStateProvider, Provider<EventTracker> playbackProvider,
      Provider<MediaSessionConnection> connectionProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.playerStateProvider = playerStateProvider;
    this.playbackProvider = playbackProvider;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the constructor's order. Each provider is resolved again per call, so
    // whether instances are shared depends on how those providers are scoped.
    return new PlaybackQueueController(exoPlayerProvider.get(), playerStateProvider.get(), playbackProvider.get(), connectionProvider.get());
  }
}
