/*
 * Runs a media browser service that wraps an injected ExoPlayer in a media session, answers browse
 * and search requests, and reports listening events. onCreate injects the fields, builds the
 * session, its controller and the connector, then starts three flows on burstSource's scope:
 * network state, player events and playing state. onDestroy undoes this and cancels the scopes.
 * Listening observers registered on the PlaybackTracker fire at set listen times and pass through
 * notifyErrorWith, which finds the burst in the queue and sends a user action carrying a snapshot
 * of the player. favoriteBurstIds is shared state between the favorite custom action's predicate
 * and onFavoriteChangeAction.
 */
package com.norvinia.media

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import androidx.media.MediaBrowserServiceCompat
import com.norvinia.media.session_connection.MediaSessionConnection
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import dagger.android.AndroidInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.launch
import app.di.FavoriteFilter
import player.core.common.injection.ServiceInjection
import player.core.common.network.observeNetworkState
import app.model.PlaybackAction
import app.model.UiEvent
import app.burst.bin.RecordListenedBurstUseCase
import app.feature.NotificationChannelHelper
import app.playback.ForegroundNotificationUpdater
import app.playback.ListenedBurstSaver
import app.playback.NotificationBuilder
import app.playback.PlaybackStateNotifier
import app.playback.SearchResultsLoader
import app.playback.browseMedia
import app.feature.AppContext as ContextHolder
import app.playback.FavoriteActionProvider
import app.playback.MediaBrowserRepository
import app.playback.MediaSessionPreparer
import app.playback.MusicQueueNavigator
import app.playback.PlaybackController
import app.playback.PlaybackTracker
import app.playback.PlaybackTracker.PlaybackObserver.TimeOf as Duration
import app.playback.PlaybackTracker.PlaybackObserver.OneOffObserver as TimedObserver
import app.playback.PlaybackTracker.PlaybackObserver.PeriodicalObserver as TotalPlaybackTimerObserver
import app.playback.PlaybackTracker.TrackerFactory
import app.playback.PlayerErrorListener
import app.playback.RewindActionProvider
import app.player.wiring.PlayerEvent as PlaybackEvent
import app.player.wiring.PlayerEventFlow
import app.player.state.PlaybackState
import javax.inject.Inject

/**
 * Implements PlayerErrorListener so MediaSessionConnection can call back into notifyErrorWith and
 * notifyError; onCreate registers this instance and onDestroy clears it.
 */
class MusicService : MediaBrowserServiceCompat(), PlayerErrorListener {

    @Inject
    lateinit var addListenedBurst: RecordListenedBurstUseCase

    @Inject
    lateinit var exoPlayer: ExoPlayer

    /**
     * Also used as a CoroutineScope: the flows started in onCreate and the launches in browse,
     * search, notifyErrorWith and the total-time observer run in it, and onDestroy cancels its
     * children.
     */
    @Inject
    lateinit var burstSource: MediaBrowserRepository

    @Inject
    lateinit var contextHolder: ContextHolder

    @Inject
    lateinit var musicPlaybackPreparer: MediaSessionPreparer

    @Inject
    lateinit var mediaSessionConnection: MediaSessionConnection

    /**
     * Its playingState flow drives PlaybackStateNotifier updates, collected from onCreate.
     */
    @Inject
    lateinit var playbackNotificationController: PlaybackState

    @Inject
    internal lateinit var burstPlayer: PlaybackController

    @Inject
    lateinit var notificationBuilder: NotificationBuilder

    @Inject
    lateinit var notificationManager: NotificationChannelHelper

    @Inject
    lateinit var filter: FavoriteFilter

    @Inject
    lateinit var listenedMediaObserverFactory: TrackerFactory

    @Inject
    lateinit var playerEventFlow: PlayerEventFlow

    /**
     * Assigned in onCreate; as lateinit, any read before that throws.
     */
    internal lateinit var mediaSession: MediaSessionCompat

    internal lateinit var mediaController: MediaControllerCompat

    private lateinit var mediaSessionConnector: MediaSessionConnector

    private val serviceSimpleName: String = this::class.java.simpleName

    /**
     * In-memory only, so it starts empty each time the service is created; it decides whether the
     * favorite action adds or removes an id.
     */
    private val favoriteBurstIds: MutableList<String> = mutableListOf()

    /**
     * Lazy so the factory is called only after injection has set listenedMediaObserverFactory and
     * burstPlayer; the first .value read in onCreate creates it.
     */
    private val tracker: Lazy<PlaybackTracker> =
        lazy { listenedMediaObserverFactory.create(burstPlayer) }

    /**
     * Set on the first Ready player event and not reset in this class; it gates re-preparing the
     * player when the network comes back.
     */
    internal var isReady: Boolean = false

    internal var isForegroundService: Boolean = false

    internal val mediaControllerCallback = MediaControllerCallback()

    /**
     * When the tracker fires it at the 10-second burst threshold, it reports
     * PlaybackAction.Playing for that burst.
     */
    private val burstTrigger =
        TotalPlaybackTimerObserver(timeOf = Duration.Burst, minimumListenTimeInSeconds = 10) { burst ->
            notifyErrorWith(userAction = PlaybackAction.Playing, burstId = burst.id)
        }

    /**
     * Fires at 2 seconds of burst listening and reports TwoSecPlaying.
     */
    private val twoSecondListeningTracker =
        TimedObserver(timeOf = Duration.Burst, minimumListenTimeInSeconds = 2) { burst ->
            notifyErrorWith(userAction = PlaybackAction.TwoSecPlaying, burstId = burst.id)
        }

    /**
     * Same 2-second threshold, but measured on advertisement time, and it reports TwoSecADPlaying.
     */
    private val adListeningTracker =
        TimedObserver(timeOf = Duration.Advertisement, minimumListenTimeInSeconds = 2) { burst ->
            notifyErrorWith(userAction = PlaybackAction.TwoSecADPlaying, burstId = burst.id)
        }

    /**
     * Unlike the other observers, it sends no user action: at 10 seconds of total time it saves
     * the burst with ListenedBurstSaver on burstSource's scope.
     */
    private val totalListeningTracker =
        TimedObserver(timeOf = Duration.Total, minimumListenTimeInSeconds = 10) { burst ->
            burstSource.launch { ListenedBurstSaver(this@MusicService, burst).save() }
        }

    override fun onCreate() {
        // A set ServiceInjection.injector takes precedence over AndroidInjection; either way
        // injection runs before any @Inject field is read below.
        val injector = ServiceInjection.injector
        if (injector != null) {
            injector.inject(this)
        } else {
            AndroidInjection.inject(this)
        }
        super.onCreate()

        // With defaultFlags = 0, the request code is 0 and the flags are just FLAG_IMMUTABLE. If
        // the package has no launch intent, this is null and the session gets no activity.
        val mediaButtonIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
            PendingIntent.getActivity(this, defaultFlags, launchIntent, defaultFlags or PendingIntent.FLAG_IMMUTABLE)
        }

        mediaSession = MediaSessionCompat(this, serviceSimpleName).apply {
            // Asks Android Auto to keep slots for the skip-next and skip-previous buttons even
            // when those actions are not currently offered.
            setExtras(
                bundleOf(
                    "com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT" to true,
                    "com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS" to true
                )
            )
            setSessionActivity(mediaButtonIntent)
            isActive = true
        }

        // A controller on this service's own session, so MediaControllerCallback sees every state
        // and metadata change and can refresh the foreground notification.
        mediaController = MediaControllerCompat(this, mediaSession).also { controllerCompat ->
            controllerCompat.registerCallback(mediaControllerCallback)
        }

        // Publishing the token lets browser clients connect to this session.
        sessionToken = mediaSession.sessionToken

        mediaSessionConnector = MediaSessionConnector(mediaSession).also { sessionConnector ->
            sessionConnector.setPlayer(exoPlayer)
            sessionConnector.setPlaybackPreparer(musicPlaybackPreparer)
            sessionConnector.setQueueNavigator(MusicQueueNavigator(sessionConnector.mediaSession))
            // The favorite provider reads favoriteBurstIds through the predicate and toggles it
            // through onFavoriteChangeAction.
            sessionConnector.setCustomActionProviders(
                RewindActionProvider(),
                FavoriteActionProvider(
                    { burstId -> favoriteBurstIds.contains(burstId) },
                    ::onFavoriteChangeAction
                )
            )
        }

        mediaSessionConnection.setUserActionCallback(this)

        // Reacts to changes of the network connectivity
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // runningReduce passes the first value through without calling the lambda, so the initial
        // state triggers nothing. For example, emissions true, true, false, true become true,
        // false, true after distinctUntilChanged, and the reduce calls
        // onConnectionStateChange(false) and then (true).
        connectivityManager.observeNetworkState(Dispatchers.Default)
            .distinctUntilChanged()
            .runningReduce { _, isConnected ->
                onConnectionStateChange(isConnected)
                isConnected
            }
            .launchIn(burstSource)

        // All four observers are attached here and removed in the same set in onDestroy.
        tracker.value.apply {
            addObserver(burstTrigger)
            addObserver(adListeningTracker)
            addObserver(twoSecondListeningTracker)
            addObserver(totalListeningTracker)
        }

        playerEventFlow.playerEvents()
            .onEach { handlePlaybackEvent(it) }
            .launchIn(burstSource)

        playbackNotificationController.playingState
            .onEach { PlaybackStateNotifier(this, it).update() }
            .launchIn(burstSource)
    }

    override fun onDestroy() {
        // Observers are removed before dispose so none fires during teardown.
        tracker.value.apply {
            removeObserver(burstTrigger)
            removeObserver(adListeningTracker)
            removeObserver(twoSecondListeningTracker)
            removeObserver(totalListeningTracker)
            dispose()
        }

        // The player is detached from the connector before the session is released.
        mediaSessionConnector.setPlayer(null)
        mediaSession.release()
        exoPlayer.run { stop(); clearMediaItems() }
        mediaSessionConnection.setUserActionCallback(null)
        // Cancels the jobs launched in burstSource but not its own Job, so the repository scope
        // itself is not cancelled.
        burstSource.coroutineContext.cancelChildren()

        // Cancels burstPlayer's own scope, the ad-state scope, and detaches and disposes the ads
        // controller.
        burstPlayer.also { player ->
            player.scope.cancel()
            player.adStateProvider.scope.cancel()
            with(player.adsController) {
                removeObserver(player.adCallback)
                dispose()
            }
        }
    }

    /**
     * Every client gets the same "root" id regardless of package or uid, plus the flag that
     * enables onSearch.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        return BrowserRoot(
            "root",
            Bundle().apply {
                putBoolean("android.media.browse.SEARCH_SUPPORTED", true)
            }
        )
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // detach is required before returning without a result; the items are sent later from the
        // coroutine.
        result.detach()
        burstSource.launch { burstSource.browseMedia(parentId) { items -> result.sendResult(items) } }
    }

    override fun onSearch(
        searchQuery: String,
        extras: Bundle?,
        result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // Same detach-then-send pattern as onLoadChildren.
        result.detach()
        burstSource.launch { SearchResultsLoader(burstSource, searchQuery) { items -> result.sendResult(items) }.load() }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // stop and clear reset the player, so nothing stays queued once the task is swiped away.
        exoPlayer.run { stop(); clearMediaItems() }
        // true also removes the notification.
        stopForeground(true)
    }

    /**
     * A toggle: the first press on an id adds it and sends ThumbsUp, the next removes it and sends
     * ThumbsDown.
     */
    private fun onFavoriteChangeAction(burstId: String) {
        if (favoriteBurstIds.contains(burstId)) {
            favoriteBurstIds.remove(burstId)
            notifyErrorWith(PlaybackAction.ThumbsDown, burstId)
        } else {
            favoriteBurstIds.add(burstId)
            notifyErrorWith(PlaybackAction.ThumbsUp, burstId)
        }
    }

    private fun onConnectionStateChange(isConnected: Boolean) {
        if (isConnected) {
            // After a reconnect, the player is re-prepared only once playback has been ready
            // before; losing the connection stops it.
            if (isReady) exoPlayer.prepare()
        } else {
            exoPlayer.stop()
        }
    }

    private fun handlePlaybackEvent(event: PlaybackEvent) {
        when (event) {
            // Only Ready is handled; it marks the service ready and starts playback.
            PlaybackEvent.Ready -> {
                isReady = true
                exoPlayer.play()
            }

            else -> Unit
        }
    }

    private fun notifyPlaybackStateChange(state: Pair<PlaybackStateCompat, MediaMetadataCompat?>?) {
        // A null pair does nothing; otherwise the session gets state and metadata first, then the
        // player follows.
        val (playbackState, metadataCompat) = state ?: return
        mediaSession.apply {
            setPlaybackState(playbackState)
            setMetadata(metadataCompat)
        }

        when (playbackState.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                exoPlayer.play()
                mediaSession.isActive = true
            }

            PlaybackStateCompat.STATE_PAUSED -> exoPlayer.pause()

            // Stopping deactivates the session, clears the queue and drops the foreground
            // notification; states other than playing, paused and stopped only update the session.
            PlaybackStateCompat.STATE_STOPPED -> {
                mediaSession.isActive = false
                exoPlayer.run { stop(); clearMediaItems() }
                stopForeground(true)
            }
        }
    }

    override fun notifyErrorWith(userAction: PlaybackAction, burstId: String) {
        burstSource.launch {
            // Suspends until queueFlow emits a non-null playlist containing burstId; if none ever
            // does, the coroutine waits until burstSource's children are cancelled.
            val playlist = burstPlayer.queueFlow()
                .filterNotNull()
                .first { it.bursts.firstOrNull { burst -> burst.id == burstId } != null }

            // Cannot fail, because the awaited playlist contains this id; position, state, URL and
            // duration are read now, not at the moment the event was triggered.
            playlist.bursts.first { it.id == burstId }.let { burst ->
                val position = burstPlayer.position()
                val playerState = burstPlayer.playbackStateFlow().value.isPlaying
                val currentUrl = burstPlayer.currentUrl()
                val duration = burstPlayer.duration()

                burstSource.sendUserAction(
                    userAction,
                    UiEvent.BurstEvent.BurstPayload(
                        burst,
                        playlist,
                        playerState,
                        position,
                        currentUrl,
                        duration
                    )
                )
            }
        }
    }

    override fun notifyError(burstId: String) {
        burstSource.recordRemoteError(burstId)
    }

    companion object {
        /**
         * Used as the request code and the base flags of the session activity's PendingIntent.
         */
        const val defaultFlags: Int = 0
    }

    /**
     * Each update is launched in GlobalScope, so onDestroy's scope cancellations do not stop it.
     */
    inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        /**
         * Exposes the outer service to ForegroundNotificationUpdater, which receives the callback
         * rather than the service.
         */
        val service: MusicService get() = this@MusicService

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // On metadata changes, the controller's current playback state is used, and nothing
            // happens when it is null.
            val playbackState = mediaController.playbackState ?: return
            GlobalScope.launch { ForegroundNotificationUpdater(this@MediaControllerCallback, playbackState).update() }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            state ?: return
            GlobalScope.launch { ForegroundNotificationUpdater(this@MediaControllerCallback, state).update() }
        }
    }
}
