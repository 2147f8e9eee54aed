/*
 * Bridges a MediaBrowserCompat connection to StateFlows. Constructing it connects at once.
 * onConnected builds the MediaControllerCompat from the browser's session token and registers
 * controllerCallback, whose callbacks write the private flows behind the read-only playbackState,
 * nowPlaying and isPlaying. Until the first callback those hold EMPTY_PLAYBACK_STATE,
 * NOTHING_PLAYING and false, and nowPlayingTags holds an empty list.
 */
package com.norvinia.media.session_connection

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.playback.PlaybackErrors
import app.playback.PlayerErrorListener
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Metadata of an empty queue: no media id, no duration. */
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()

/**
 * State NONE at position 0 and speed 0, used before any state arrives and whenever the session
 * sends null.
 */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/**
 * The app's side of MusicService's media session: it connects a MediaBrowserCompat to the service
 * and publishes the session's playback state, metadata and queue (as media ids) as flows.
 */
class MediaSessionConnection @Inject constructor(context: Context, serviceComponent: ComponentName) {
    // Unlike the other connection flows, isConnected is exposed as mutable.
    val isConnected = MutableStateFlow(false)
    val playbackState: StateFlow<PlaybackStateCompat> get() = playbackStateFlow
    val nowPlaying: StateFlow<MediaMetadataCompat> get() = nowPlayingFlow
    val isPlaying: StateFlow<Boolean> get() = isPlayingFlow
    val nowPlayingTags = MutableStateFlow(emptyList<String>())
    val musicServiceError = MutableStateFlow<PlaybackErrors.LocationErrorType?>(null)

    /** The service that receives the session's user actions and errors while it runs. */
    var userActionCallback: PlayerErrorListener? = null
        private set

    // Set only in onConnected; reading it, or transportControls, before the first connection
    // throws UninitializedPropertyAccessException.
    lateinit var mediaController: MediaControllerCompat
        private set

    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    private val playbackStateFlow = MutableStateFlow(EMPTY_PLAYBACK_STATE)
    private val nowPlayingFlow = MutableStateFlow(NOTHING_PLAYING)
    private val isPlayingFlow = MutableStateFlow(false)

    private val connectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(controllerCallback)
            }
            isConnected.value = true
        }

        override fun onConnectionSuspended() {
            isConnected.value = false
        }

        override fun onConnectionFailed() {
            isConnected.value = false
        }
    }

    private val controllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // isPlaying is true only for STATE_PLAYING, so paused, buffering or a null state all
            // give false.
            playbackStateFlow.value = state ?: EMPTY_PLAYBACK_STATE
            isPlayingFlow.value = state?.state == PlaybackStateCompat.STATE_PLAYING
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // The session sends metadata without a media id while its queue is empty.
            nowPlayingFlow.value = metadata?.takeIf { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null }
                ?: NOTHING_PLAYING
        }

        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
            // A null queue gives an empty list, and items without a mediaId are dropped, so there
            // may be fewer ids than queue items.
            nowPlayingTags.value = queue.orEmpty().mapNotNull { it.description.mediaId }
        }

        override fun onSessionDestroyed() {
            // Treated as a suspension, so isConnected turns false while mediaController keeps the
            // last controller.
            connectionCallback.onConnectionSuspended()
        }
    }

    // Declared after both callbacks, so they are initialised before connect() runs in this
    // initializer.
    private val mediaBrowser = MediaBrowserCompat(context, serviceComponent, connectionCallback, null).apply { connect() }

    // The outside way to set userActionCallback, whose setter is private; null clears it.
    fun setUserActionCallback(callback: PlayerErrorListener?) {
        userActionCallback = callback
    }
}
