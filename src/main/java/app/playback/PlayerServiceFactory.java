/*
 * Dagger factory that constructs app.playback's PlaybackController from nine providers and
 * resolves every one of them at each get call. Three of its inputs have the types that sibling
 * factories here return: the TrackerFactory from AnalyticsFactory, the PlaybackQueueController
 * from MediaPlayerFactory and the PlaybackStateViewModel from ServiceViewFactory.
 */
package app.playback;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.burst.bin.FavoriteBurstCombiner;
import app.feature.ThumbnailRepository;
import app.media.browse.MediaItemLoader;
import app.model.AppDispatchers;
import app.player.wiring.PlayerEventFlow;
import ui.messages.mapper.PlayableItemMapper;

public final class PlayerServiceFactory implements Factory {
  public final Provider<AppDispatchers> baseProvider;

  public final Provider<PlayerEventFlow> playlistProvider;

  public final Provider<PlaybackTracker.TrackerFactory> trackProvider;

  public final Provider<FavoriteBurstCombiner> mediaProvider;

  public final Provider<PlayableItemMapper> sessionProvider;

  public final Provider<MediaItemLoader> queueProvider;

  public final Provider<ThumbnailRepository> storageProvider;

  /**
   * Supplies the queue controller of the type that MediaPlayerFactory creates.
   */
  public final Provider<PlaybackQueueController> sessionStateProvider;

  public final Provider<PlaybackStateViewModel> controllerProvider;

  public PlayerServiceFactory(
      Provider<AppDispatchers> baseProvider,
      Provider<PlayerEventFlow> playlistProvider,
      Provider<PlaybackTracker.TrackerFactory> trackProvider,
      Provider<FavoriteBurstCombiner> mediaProvider,
      Provider<PlayableItemMapper> sessionProvider,
      Provider<MediaItemLoader> queueProvider,
      Provider<ThumbnailRepository> storageProvider,
      Provider<PlaybackQueueController> sessionStateProvider,
      Provider<PlaybackStateViewModel> controllerProvider) {
    this.baseProvider = baseProvider;
    this.playlistProvider = playlistProvider;
    this.trackProvider = trackProvider;
    this.mediaProvider = mediaProvider;
    this.sessionProvider = sessionProvider;
    this.queueProvider = queueProvider;
    this.storageProvider = storageProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    // Argument order mirrors the field order. The class built here is the one in this package,
    // distinct from the app.feature.PlaybackController that PlayerFactory and ServiceBinderFactory
    // take.
    return new PlaybackController(baseProvider.get(), playlistProvider.get(), trackProvider.get(), mediaProvider.get(), sessionProvider.get(), queueProvider.get(), storageProvider.get(), sessionStateProvider.get(), controllerProvider.get());
  }
}
