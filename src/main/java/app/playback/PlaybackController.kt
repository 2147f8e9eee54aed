/*
 * Mirrors a media-session-backed player into the app's playback API and sends its commands
 * straight to the player. The init block wires several flows on one main-dispatcher scope. One
 * flow feeds session state into playerState. Another joins now-playing metadata with the current
 * playlist to produce nowPlaying. A third orders the observed playlist by the session queue and
 * overlays promoted data into playlist. A fourth resets nowPlaying to Idle on a matching playback
 * error. Commands that build media items launch on that scope; the rest act on exoPlayer
 * synchronously and read the mirrored flows to decide what to do.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import app.burst.bin.FavoriteBurstCombiner
import app.feature.PlaybackController as PlaybackControllerApi
import app.feature.PlaybackController.AdState
import app.feature.PlaybackController.PlaybackState
import app.feature.PlaybackController.PlaybackStatus
import app.feature.ThumbnailRepository
import app.media.browse.MediaItemLoader
import app.media.mediaId
import app.media.parseUri
import app.media.toPlaybackControls
import app.model.AppDispatchers
import app.model.Burst
import app.model.MediaUri
import app.model.Playlist
import app.model.PromoteData
import app.player.wiring.PlayerEvent
import app.player.wiring.PlayerEventFlow
import ui.messages.mapper.PlayableItemMapper
import com.norvinia.media.session_connection.NOTHING_PLAYING
import com.google.android.exoplayer2.IllegalSeekPositionException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Singleton
internal class PlaybackController @Inject constructor(
    appDispatchers: AppDispatchers,
    playerEventFlow: PlayerEventFlow,
    listenedMediaObserverFactory: PlaybackTracker.TrackerFactory,
    private val observePlaylist: FavoriteBurstCombiner,
    private val burstToMediaItem: PlayableItemMapper,
    private val mediaItemToExoPlayerMediaItemMapper: MediaItemLoader,
    private val imageDownloader: ThumbnailRepository,
    private val mediaPlayer: PlaybackQueueController,
    internal val adStateProvider: PlaybackStateViewModel
) : PlaybackControllerApi {
    /**
     * SupervisorJob keeps one failing collector or launched command from cancelling the others on
     * this scope.
     */
    internal val scope = CoroutineScope(appDispatchers.mainDispatcher + SupervisorJob())

    /**
     * Seeded synchronously from the current session values, so readers get real controls before
     * the combine in init first emits.
     */
    private val playerState = MutableStateFlow(
        mediaPlayer.playbackStateFlow().value.toPlaybackControls(mediaPlayer.playingState().value)
    )

    /**
     * Changed only by the metadata combine and by the playback-error handler in init.
     */
    private val nowPlaying = MutableStateFlow<PlaybackStatus>(PlaybackStatus.Idle())
    /**
     * Null until the ordered-playlist collector first emits; until then removeBurst always returns
     * null.
     */
    private val playlist = MutableStateFlow<Playlist?>(null)
    /**
     * Set by setRepeat; passed to playQueue in loadBursts and gates the download enqueue in
     * insertBurst.
     */
    private var preloadEnabled = true

    /**
     * Only appended to by enqueueWithOptions, so a burst can appear twice; the overlay uses the
     * first match.
     */
    private val promotedBursts = MutableStateFlow(emptyList<BurstWithPromoteData>())

    /**
     * Lazy, but forced in init by addObserver, so create receives this controller before its init
     * block has finished.
     */
    val adsController: PlaybackTracker by lazy {
        listenedMediaObserverFactory.create(this)
    }

    /**
     * When it fires, it sets canSkip on the ad UI state and copies every other field unchanged.
     */
    internal val adCallback =
        PlaybackTracker.PlaybackObserver.OneOffObserver(PlaybackTracker.PlaybackObserver.TimeOf.Advertisement, 5) {
            val adState = adStateProvider.uiState
            adState.value = adState.value.copy(canSkip = true)
        }

    init {
        adsController.addObserver(adCallback)

        //flow that updates playerState when we receive update from MediaSession
        mediaPlayer.playbackStateFlow().combine(mediaPlayer.playingState()) { state, playing ->
            playerState.value = state.toPlaybackControls(playing)
        }.launchIn(scope)

        //flow that updates nowPlaying when we receive update from MediaSession, or the playlist changes
        mediaPlayer.nowPlayingFlow()
            .combine(playlist) { mediaMetadata, latestPlaylist ->
                val currentPlaylist = latestPlaylist?.bursts ?: emptyList()
                val mediaId = mediaMetadata.mediaId
                // getLong yields 0 when the key is absent, so a missing duration becomes 0 rather
                // than null.
                val duration = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                val uri = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.parseUri()

                // Matching by id resolves a duplicated burst to its first occurrence, and indexOf
                // below reports that same first position.
                val burst = currentPlaylist.firstOrNull { it.id == mediaId }
                // Media needs the burst in the current playlist, a media id and URI, and something
                // actually playing. Anything else yields Idle; metadata that arrives before its
                // playlist is looked up again when the playlist arrives.
                val status = if (burst != null && mediaId != null && uri != null && mediaMetadata != NOTHING_PLAYING) {
                    PlaybackStatus.Media(
                        burst,
                        MediaUri.fromUrl(uri.toString()),
                        currentPlaylist.indexOf(burst),
                        duration
                    )
                } else {
                    PlaybackStatus.Idle()
                }

                nowPlaying.value = status
            }.launchIn(scope)

        // a new playlist drops the promoted data of the previous one
        scope.launch {
            // The comparator treats playlists with the same playerSessionId as equal, so the list
            // is cleared on the first non-null playlist and on each session change.
            observePlaylist.getFlow()
                .filterNotNull()
                .distinctUntilChanged { old, new -> old.playerSessionId == new.playerSessionId }
                .collect {
                    promotedBursts.value = emptyList()
                }
        }

        // orders the playlist like the media session queue and applies the promoted data
        scope.launch {
            // Empty tag lists are dropped, so a briefly empty queue keeps the last ordering
            // instead of blanking the playlist.
            val nowPlayingTags = mediaPlayer.mediaSessionConnection.nowPlayingTags
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()

            // Rebuilds the bursts in tag order and drops tags with no matching burst: tags [b, x,
            // a] over bursts [a, b] give [b, a].
            nowPlayingTags
                .combine(observePlaylist.getFlow().filterNotNull()) { tags, playlist ->
                    playlist.copy(bursts = tags.mapNotNull { tag -> playlist.bursts.find { it.id == tag } })
                }
                .combine(promotedBursts) { playlist, ads ->
                    if (ads.isEmpty()) {
                        playlist
                    } else {
                        playlist.copy(bursts = playlist.bursts.map { burst ->
                            val promoteData = ads.firstOrNull { it.burst.id == burst.id }?.promoteData
                            if (promoteData != null) {
                                // Each promoted field overrides only when non-null; otherwise the
                                // burst keeps its own value.
                                burst.copy(
                                    advertisement = promoteData.advertisement ?: burst.advertisement,
                                    ctaData = promoteData.ctaData ?: burst.ctaData
                                )
                            } else {
                                burst
                            }
                        })
                    }
                }
                .collect { currentPlaylist ->
                    playlist.value = currentPlaylist
                }
        }

        // StateFlow skips equal values, so this runs once per distinct Media status, reading the
        // player position at that moment.
        nowPlaying.filterIsInstance<PlaybackStatus.Media>()
            .onEach { media ->
                adStateProvider.onMediaChanged(media, position())
            }.launchIn(scope)

        playerEventFlow.playerEvents()
            .filterIsInstance<PlayerEvent.Error.PlaybackError>()
            .onEach {
                // Errors for items other than the current one are ignored; a match keeps the burst
                // and failed url in the Idle request for a later retry.
                val failedId = it.id
                (nowPlaying.value as? PlaybackStatus.Media)?.let { playbackStatus ->
                    if (playbackStatus.burst.matchesBurstId(failedId)) {
                        nowPlaying.value = PlaybackStatus.Idle(
                            PlaybackStatus.Idle.Request.UrlRequest(playbackStatus.burst, failedId)
                        )
                    }
                }
            }.launchIn(scope)
    }

    override fun playbackStateFlow(): StateFlow<PlaybackState> = playerState
    override fun mediaStatusFlow(): StateFlow<PlaybackStatus> = nowPlaying
    override fun position(): Long = mediaPlayer.exoPlayer.currentPosition

    override fun seek(seekPos: Long) {
        mediaPlayer.exoPlayer.seekTo(seekPos)
    }

    /**
     * An out-of-range index is logged and playback falls back to the first item, then the player
     * is prepared if idle.
     */
    override fun selectIndex(position: Int) {
        try {
            mediaPlayer.exoPlayer.seekTo(position, 0L)
        } catch (e: IllegalSeekPositionException) {
            mediaPlayer.logger.logNonFatalException(e)
            mediaPlayer.exoPlayer.seekTo(0, 0L)
        }
        mediaPlayer.prepareIfIdle()
    }

    // an error event names the failed media by one of the burst's urls
    private fun Burst.matchesBurstId(id: String): Boolean {
        return id == audioUri || id == streamUri || id == adUrl || id == advertisement?.burstUrl || id == source.audioURL
    }

    /**
     * An empty list does nothing. Otherwise thumbnails are prefetched and playback is paused. The
     * queue is then either kept or replaced, starting at id or else at the first burst. immediate
     * decides whether prepare restarts playback.
     */
    override fun loadBursts(bursts: List<Burst>, id: String?, immediate: Boolean) {
        scope.launch {
            if (bursts.isEmpty()) return@launch

            imageDownloader.prefetch(bursts.map { ThumbnailRepository.ThumbnailRequest(it.id, it.imageUris) })
            pause()

            val preferredTrackId = id ?: bursts.first().id
            val items = bursts.map { burst -> mediaItemToExoPlayerMediaItemMapper.createMediaItem(burstToMediaItem.transform(burst)) }
            val playbackStatus = nowPlaying.value as? PlaybackStatus.Media

            // This compares against the burst in nowPlaying, not the queue contents, so a
            // different list with the same current burst is not re-queued while prepared.
            val burstAlreadyQueued = playbackStatus?.burst?.id == preferredTrackId
            if (playerState.value.isPrepared && burstAlreadyQueued) {
                if (immediate) prepare()
            } else {
                mediaPlayer.playQueue(items, preloadEnabled, preferredTrackId, immediate)
                if (immediate) prepare()
            }
        }
    }

    override fun adStateFlow(): StateFlow<AdState> {
        return adStateProvider.uiState
    }

    /**
     * Does nothing when skip-to-next is disabled.
     */
    override fun skipToNext() {
        if (playerState.value.isSkipToNextEnabled) {
            mediaPlayer.exoPlayer.next()
            mediaPlayer.prepareIfIdle()
        }
    }

    /**
     * When previous is disabled, the current item restarts from 0 instead.
     */
    override fun skipToPrevious() {
        if (playerState.value.isSkipToPreviousEnabled) {
            mediaPlayer.exoPlayer.previous()
        } else {
            seek(0L)
        }
        mediaPlayer.prepareIfIdle()
    }

    override fun prepare() {
        // play is called only when prepareIfIdle returns false.
        if (!mediaPlayer.prepareIfIdle()) {
            mediaPlayer.exoPlayer.play()
        }
    }

    override fun pause() {
        mediaPlayer.exoPlayer.pause()
    }

    override fun release() {
        mediaPlayer.exoPlayer.stop()
    }

    override fun playPause() {
        // When the player is neither playing nor prepared, nothing happens.
        when {
            playerState.value.isPlaying -> pause()
            playerState.value.isPrepared -> prepare()
        }
    }

    override fun removeBurst(index: Int): Burst? {
        // Read before removal from the mirrored playlist; the result is null for a bad index or
        // when no playlist has been mirrored yet.
        val burst = playlist.value?.bursts?.getOrNull(index)
        val hasMediaItemRemoved = try {
            mediaPlayer.exoPlayer.removeMediaItem(index)
            true
        } catch (e: IndexOutOfBoundsException) {
            mediaPlayer.logger.logNonFatalException(e)
            false
        }
        return burst.takeIf { hasMediaItemRemoved }
    }

    override fun insertBurst(index: Int, burst: Burst) {
        // Runs asynchronously, so the insert lands after this call returns; an out-of-range index
        // is logged.
        scope.launch {
            val mediaItem = mediaItemToExoPlayerMediaItemMapper.createMediaItem(burstToMediaItem.transform(burst))
            try {
                if (preloadEnabled) {
                    mediaPlayer.burstDownloader.enqueue(mediaItem)
                }
                mediaPlayer.exoPlayer.addMediaItem(index, mediaItem)
            } catch (e: IndexOutOfBoundsException) {
                mediaPlayer.logger.logNonFatalException(e)
            }
        }
    }

    override fun enqueueWithOptions(burst: Burst, promoteData: PromoteData) {
        // Cleared by the session collector in init and merged into the queue by the ordering
        // collector.
        promotedBursts.value += BurstWithPromoteData(burst, promoteData)
    }

    /**
     * Both this and duration return null unless the status is Media.
     */
    override fun currentUrl(): String? = (nowPlaying.value as? PlaybackStatus.Media)?.mediaUrl?.url

    override fun duration(): Long? = (nowPlaying.value as? PlaybackStatus.Media)?.duration

    override fun queueFlow(): StateFlow<Playlist?> {
        return playlist
    }

    /**
     * Replaces the queue item with this burst's id by a freshly mapped item at the same index and
     * seeks to its start. An id missing from the queue gives index -1; either caught exception is
     * logged, not thrown.
     */
    override fun play(from: Burst) {
        scope.launch {
            val index = mediaPlayer.currentMediaIds().indexOf(from.id)
            val newBrst = mediaItemToExoPlayerMediaItemMapper.createMediaItem(burstToMediaItem.transform(from))
            try {
                mediaPlayer.exoPlayer.removeMediaItem(index)
                mediaPlayer.exoPlayer.addMediaItem(index, newBrst)
                mediaPlayer.exoPlayer.seekTo(index, 0L)
            } catch (e: IndexOutOfBoundsException) {
                mediaPlayer.logger.logNonFatalException(e)
            } catch (e: IllegalArgumentException) {
                mediaPlayer.logger.logNonFatalException(e)
            }
        }
    }

    /**
     * Skipped when the source has no audio URL. Otherwise the item is replaced in place using that
     * URL, and playback seeks to the current position plus the source offset. At 12000 ms with
     * positionInMs 30000, it resumes at 42000 ms.
     */
    override fun enqueue(burst: Burst) {
        scope.launch {
            val audioUrl = burst.source.audioURL ?: return@launch
            val playableItem = burstToMediaItem.transform(burst).copy(mediaUri = MediaUri.fromUrl(audioUrl))
            val newBrst = mediaItemToExoPlayerMediaItemMapper.createMediaItem(playableItem)
            val seekPosition = mediaPlayer.exoPlayer.currentPosition + burst.source.positionInMs
            val indexToReplace = mediaPlayer.currentMediaIds().indexOf(burst.id)
            try {
                mediaPlayer.exoPlayer.removeMediaItem(indexToReplace)
                mediaPlayer.exoPlayer.addMediaItem(indexToReplace, newBrst)
                mediaPlayer.exoPlayer.seekTo(indexToReplace, seekPosition)
            } catch (e: IndexOutOfBoundsException) {
                mediaPlayer.logger.logNonFatalException(e)
            } catch (e: IllegalArgumentException) {
                mediaPlayer.logger.logNonFatalException(e)
            }
        }
    }

    /**
     * Only stores the flag; the current queue is untouched, and only later loadBursts and
     * insertBurst calls read it.
     */
    override fun setRepeat(state: Boolean) {
        preloadEnabled = state
    }
}
