/*
 * Keeps one floating player overlay attached to the foreground activity. Resume events from the
 * activity tracker attach the overlay and pause events remove it, but a window is built only after
 * start has set the pending-attach flag, and only while no window exists yet. Building a window
 * creates the view, its FloatingViewController and a FentaDexViewModel, seeds the model with any
 * stored configuration and pending panel state, wires the model's outputs to handlers, and then
 * places the window. handleState turns a panel state into model changes, choosing a dock side from
 * where the window sits on screen. All coroutines run on the main dispatcher.
 */
package app.floating.player

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.base.LazyViewModel
import app.base.calculatePopupPosition
import app.base.expand
import app.base.isFloating
import app.base.isSticky
import app.base.observeNotNull
import app.base.toCollapsed
import app.di.modules.ViewModelFactory
import app.feature.ActivityTracker
import app.fentadex.view.FentaDexView
import app.model.AppDispatchers
import app.model.PlayerSettings
import app.model.Position
import app.player.position.DockSide
import app.player.position.DraggablePosition
import app.player.position.PanelState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import music.analytics.events.ActivityHolder
import org.threeten.bp.LocalDateTime
import overlay.floating.FloatingViewController

@Singleton
class FentaDexController @Inject constructor(
    appDispatchers: AppDispatchers,
    val topActivityProvider: ActivityTracker,
    val injectingFactory: ViewModelFactory
) : FloatingViewController.OverlayListener {

    /**
     * The supervisor job keeps one failed launch from cancelling the activity collector or later
     * launches, and every launch runs on the main dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + appDispatchers.mainDispatcher)
    /**
     * Set by start and cleared by restartIfNeeded; attachToActivity builds a window only while it
     * is true.
     */
    private var pendingAttach: Boolean = false
    /**
     * Copied into a newly created view model, so a rebuilt window resumes with this configuration.
     */
    var configuration: FentaDexView.Configuration? = null
    /**
     * Used once by the next window build and then cleared; when it is null, the window is placed
     * at origin instead.
     */
    private var pendingPosition: Position? = null
    var origin: DraggablePosition = DraggablePosition(0, 0)
    /**
     * Applied through handleState on the next window build and then cleared.
     */
    private var pendingState: PanelState? = null
    /**
     * Non-null once a window has been built, and attachToActivity skips building while it is set.
     */
    var floatingWindow: FloatingViewController? = null
    private var viewModel: FentaDexViewModel? = null
    private var playerEvents: Flow<PlayerSettings>? = null
    var timestamp: LocalDateTime? = null


    /**
     * Changes the model only when the current configuration allows the transition, and does
     * nothing when there is no configuration.
     */
    private fun handleState(
        manager: FloatingViewController,
        vm: FentaDexViewModel,
        fentaDexState: PanelState
    ) {

        val screenMiddle = manager.screenSize.x / 2
        val offset = manager.cornerOffset
        val controlWidth = manager.view.width
        // Docks by the window's horizontal centre: on a screen 1080 wide the middle is 540, so an
        // offset x of 100 with width 200 gives a centre of 200 and docks Left.
        val side = if (offset.x + (controlWidth / 2) < screenMiddle) DockSide.Left else DockSide.Right

        val config = vm.configuration.value ?: return
        when (fentaDexState) {
            PanelState.Expanded -> {
                // A floating, collapsed panel expands in place; otherwise only a sticky panel
                // changes, and it is switched back to floating.
                if (config.state.isFloating() && !config.isExpanded) {
                    vm.configuration.value = config.expand()
                } else {
                    if (config.state.isSticky()) {
                        vm.switchToFloating()
                    }
                }
            }
            PanelState.Collapsed -> {
                if (config.state.isFloating()) {
                    vm.configuration.value = config.toCollapsed()
                }
            }
            PanelState.Hidden -> {
                // An expanded panel is never docked; a collapsed one sticks to the side chosen
                // above.
                if (!config.isExpanded) {
                    when (side) {
                        DockSide.Left -> {
                            vm.setPlayerMode(FentaDexView.PlayerState.StickyLeft)
                        }
                        DockSide.Right -> {
                            vm.setPlayerMode(FentaDexView.PlayerState.StickyRight)
                        }
                    }
                }
            }
        }
    }

    init {
        topActivityProvider.activityFlow.onEach {
            // Resumed activities get the overlay; a Paused one removes it.
            when (it) {
                is ActivityHolder.Resumed -> attachToActivity(it.activity)
                is ActivityHolder.Paused -> scope.launch {
                    RemoveOverlayAction().action(this@FentaDexController)
                }
                else -> Unit
            }
        }.launchIn(scope)
    }

    fun restartIfNeeded() {
        // Clearing the flag first stops later resumes from rebuilding the window until start is
        // called again.
        pendingAttach = false
        if (topActivityProvider.currentActivity != null) {
            scope.launch { RemoveOverlayAction().action(this@FentaDexController) }
        }
    }

    override fun onEvent() {
        restartIfNeeded()
    }

    /**
     * Shows the floating player over the top activity, now and after each later resume, themed by
     * the experience's player settings.
     */
    fun start(playerSettings: Flow<PlayerSettings>) {
        playerEvents = playerSettings
        pendingAttach = true
        // With no current activity, the attach waits for the next Resumed event from the tracker.
        topActivityProvider.currentActivity?.let { attachToActivity(it) }
    }

    /**
     * Attaches the floating player to the given activity
     */
    private fun attachToActivity(activity: Activity) {
        // Only a FragmentActivity can host the overlay; any other activity is ignored and the
        // pending state is left unchanged.
        if (activity !is FragmentActivity) return
        scope.launch {
            if (pendingAttach) {
                // The window is created once; later resumes reuse the existing one.
                if (floatingWindow == null) {
                    val view = FentaDexView(activity, null, 0)
                    val factory = OverlayCreator(this@FentaDexController, activity)
                    val manager = FloatingViewController(activity, view, view::onViewAction)
                    val vm = LazyViewModel(ActivityProvider(activity), factory, FentaDexViewModel::class).value
                    viewModel = vm
                    playerEvents?.let {
                        // Theme updates are collected in the view model's scope, not the
                        // controller's, and only when start has supplied a settings flow.
                        ThemeFlow(it).onEach(StateUpdater(vm)).launchIn(vm)
                    }
                    this@FentaDexController.configuration?.let {
                        vm.configuration.value = it
                    }
                    pendingState?.let { handleState(manager, vm, it); pendingState = null }

                    // Configuration, callbacks and action-done values from the model drive the
                    // view, the window manager and the timestamp handlers.
                    activity.observeNotNull(vm.configuration, PlayerStateHandler(this@FentaDexController, view, manager))
                    activity.observeNotNull(vm.callbacks, CallbacksBinder(view))
                    activity.observeNotNull(vm.actionDone, TimestampUpdater(this@FentaDexController))
                    // Show at custom position if we have one to use
                    pendingPosition?.let {
                        // The stored position is converted against the screen size and the view
                        // before it is used.
                        val newPos = calculatePopupPosition(it, manager.screenSize, manager.view)
                        manager.position = newPos
                        pendingPosition = null
                    } ?: { manager.position = origin }()
                    // Assigned last, after the model and the position are set up, which marks the
                    // window as built.
                    floatingWindow = manager
                }
            }
        }
    }
}
