package com.norvinia.norvinia_player

import android.app.Activity
import android.content.Context
import app.model.PlaybackExperience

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

    @JvmStatic
    fun addErrorListener(listener: ErrorListener) {
        errorListeners.add(listener)
    }

    @JvmStatic
    fun removeErrorListener(listener: ErrorListener) {
        errorListeners.remove(listener)
    }

    interface InitFinishListener {
        fun onInitFinished(finished: Boolean)
    }

    interface ErrorListener {
        fun onError(error: Throwable)
    }
}
