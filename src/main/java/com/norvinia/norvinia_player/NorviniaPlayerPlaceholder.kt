package com.norvinia.norvinia_player

import android.app.Activity
import android.content.Context
import app.model.PlaybackExperience
import app.model.Playlist
import app.model.PlayerSettings
import app.model.RepositoryError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Placeholder of the player SDK's entry, built while NorviniaPlayer.kt (the real one) waits on
 * not-yet-built.txt for DaggerAppComponent to compile; delete this file when it comes off the list.
 */
object NorviniaPlayer {

    @JvmStatic
    var applicationKey: String? = null
        private set

    @JvmStatic
    var experienceId: String? = null
        private set

    @JvmStatic
    var experience: PlaybackExperience? = null
        private set

    @JvmStatic
    var allowOfflinePlayback = true

    @JvmStatic
    var allowDisplayPlaybackNotification = true

    private val mutableState = MutableStateFlow<State>(State.Idle)

    val state: StateFlow<State> = mutableState

    internal lateinit var appContext: Context

    private val errorListeners = mutableListOf<ErrorListener>()

    @JvmStatic
    fun init(applicationKey: String, experienceId: String, listener: InitFinishListener) {
        // loads the experience: joined to the SDK by the SDK DI issue
        listener.onInitFinished(false)
    }

    @JvmStatic
    fun showFullPlayer(activity: Activity) {
        // opens the full player once init has loaded the experience: joined to the SDK by the SDK DI issue
    }

    fun loadPlaylist(request: Playlist.PlaylistRequest, listener: InitFinishListener) {
        // plays the request's playlist: joined to the SDK by the SDK DI issue
        listener.onInitFinished(false)
    }

    fun notifyError(error: RepositoryError) {
        errorListeners.forEach { it.onError(Exception(error.toString())) }
    }

    @JvmStatic
    fun addErrorListener(listener: ErrorListener) {
        errorListeners.add(listener)
    }

    @JvmStatic
    fun removeErrorListener(listener: ErrorListener) {
        errorListeners.remove(listener)
    }

    sealed class State {
        object Idle : State()

        object Loading : State()

        data class Ready(val playerSettings: PlayerSettings) : State()

        data class Failed(val error: RepositoryError) : State()
    }

    class PlaylistViewConfiguration(
        val showToolbar: Boolean = true,
        val toolbarTitle: String? = null,
        val optOutSectionIds: List<Int> = emptyList(),
    )

    interface InitFinishListener {
        fun onInitFinished(finished: Boolean)
    }

    interface ErrorListener {
        fun onError(error: Throwable)
    }
}
