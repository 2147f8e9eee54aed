package com.norvinia.norvinia_player

import android.app.Activity
import android.content.Context
import app.burst.bin.GetExperienceUseCase
import app.di.modules.InjectorHolder
import app.model.Outcome
import app.model.PlaybackExperience
import app.model.PlayerMode
import app.model.PlayerSettings
import app.model.Playlist
import app.model.RepositoryError
import com.jakewharton.threetenabp.AndroidThreeTen
import com.norvinia.norvinia_player.di.DaggerAppComponent
import com.norvinia.norvinia_player.home.HomeActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import player.core.common.injection.ServiceInjection

/**
 * The player SDK's entry, as the host app's screens call it: init loads the experience of the
 * given key and id, then showFullPlayer opens the SDK's home screen.
 */
object NorviniaPlayer {

    /**
     * Set when an experience has loaded; both stay null until then, so a failed init is retried.
     */
    @JvmStatic
    var applicationKey: String? = null
        private set

    @JvmStatic
    var experienceId: String? = null
        private set

    @JvmStatic
    var experience: PlaybackExperience? = null
        private set

    /**
     * Whether queued bursts are downloaded ahead for offline playback.
     */
    @JvmStatic
    var allowOfflinePlayback = true
        set(value) {
            field = value
            dependencies?.burstPlayer?.setRepeat(value)
        }

    /**
     * Whether the playback notification is shown.
     */
    @JvmStatic
    var allowDisplayPlaybackNotification = true
        set(value) {
            field = value
            dependencies?.playbackNotificationController?.playingState?.value = value
        }

    private val mutableState = MutableStateFlow<State>(State.Idle)

    val state: StateFlow<State> = mutableState

    /**
     * The host application's context, set by NorviniaPlayerInitProvider when the app starts.
     */
    internal lateinit var appContext: Context

    private var dependencies: NorviniaDependencies? = null

    private var scope: CoroutineScope? = null

    private val errorListeners = CopyOnWriteArrayList<ErrorListener>()

    @JvmStatic
    fun init(applicationKey: String, experienceId: String, listener: InitFinishListener) {
        val dependencies = dependencies()
        val scope = scope ?: CoroutineScope(SupervisorJob() + dependencies.appDispatchers.mainDispatcher)
            .also { scope = it }
        mutableState.value = State.Loading
        scope.launch {
            when (val outcome = dependencies.getExperience(GetExperienceUseCase.Params(applicationKey, experienceId))) {
                is Outcome.Success -> {
                    this@NorviniaPlayer.applicationKey = applicationKey
                    this@NorviniaPlayer.experienceId = experienceId
                    experience = outcome.data
                    outcome.data.playerSettings.accentColor?.let(dependencies.playerConfigurationSetter::setColor)
                    mutableState.value = State.Ready(outcome.data.playerSettings)
                    // The mini player follows the state itself; the floating one is started here.
                    if (outcome.data.playerSettings.mode is PlayerMode.FloatingMode) {
                        dependencies.fentaDexManager.start(state.filterIsInstance<State.Ready>().map { it.playerSettings })
                    }
                    launch { dependencies.refreshInterestSettings.execute() }
                    listener.onInitFinished(true)
                }
                is Outcome.Failure -> {
                    mutableState.value = State.Failed(outcome.error)
                    notifyError(outcome.error)
                    listener.onInitFinished(false)
                }
            }
        }
    }

    /**
     * Opens the SDK's home screen (the feed, with the mini player whenever something plays) for
     * the loaded experience; does nothing before init has succeeded.
     */
    @JvmStatic
    fun showFullPlayer(activity: Activity) {
        val experience = experience ?: return
        activity.startActivity(HomeActivity.newIntent(activity, experience, PlaylistViewConfiguration()))
    }

    /**
     * Fetches the request's playlist and plays it from its first burst; the listener hears whether
     * it loaded, and a failure also reaches the error listeners.
     */
    fun loadPlaylist(request: Playlist.PlaylistRequest, listener: InitFinishListener) {
        val dependencies = dependencies ?: return listener.onInitFinished(false)
        scope?.launch {
            when (val outcome = dependencies.mediaItemsPreparer(request)) {
                is Outcome.Success -> {
                    dependencies.burstPlayer.loadBursts(outcome.data.bursts, null, true)
                    listener.onInitFinished(true)
                }
                is Outcome.Failure -> {
                    notifyError(outcome.error)
                    listener.onInitFinished(false)
                }
            }
        }
    }

    fun notifyError(error: RepositoryError) {
        errorListeners.forEach { it.onError(error) }
    }

    @JvmStatic
    fun addErrorListener(listener: ErrorListener) {
        errorListeners.add(listener)
    }

    @JvmStatic
    fun removeErrorListener(listener: ErrorListener) {
        errorListeners.remove(listener)
    }

    /**
     * Builds the SDK's component once, and points the activities', fragments' and services'
     * injection at it.
     */
    private fun dependencies(): NorviniaDependencies = dependencies ?: NorviniaDependencies().also {
        AndroidThreeTen.init(appContext)
        DaggerAppComponent.factory().create(appContext).inject(it)
        InjectorHolder.injector = it.injector
        ServiceInjection.injector = it.injector
        it.burstPlayer.setRepeat(allowOfflinePlayback)
        it.playbackNotificationController.playingState.value = allowDisplayPlaybackNotification
        dependencies = it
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
        fun onError(error: RepositoryError)
    }
}
