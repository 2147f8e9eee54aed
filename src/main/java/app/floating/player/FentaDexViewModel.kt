/*
 * Drives a floating audio player overlay from a playback controller, and turns the overlay's
 * actions into player commands and analytics events. The init block publishes the view callbacks
 * and a starting configuration. It then subscribes to the media status, playback state and ad
 * state flows. Each subscription copies the current configuration LiveData value and writes it
 * back, so all three share that one value. A fourth subscription reacts to idle URL requests by
 * replaying or skipping back. User actions reach onAction, which changes the configuration's state
 * and action button, calls the controller, records events with payloads from buildRequest, and
 * fires actionDone for one-shot UI reactions.
 */
package app.floating.player

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.expand
import app.media.endPositionMs
import app.base.isFloating
import app.base.isSticky
import app.base.toCollapsed
import app.di.context.Vibrator2
import app.fentadex.view.Theme
import app.model.AppDispatchers
import app.model.Burst
import app.model.ColorValue
import app.model.HlsWithAd
import app.model.HorizontalGradient
import app.model.UiEvent
import app.model.PlaybackAction
import app.feature.DurationFormatter
import app.feature.PlaybackController
import app.feature.PlaybackController.PlaybackStatus
import app.feature.ResourceProvider
import app.feature.SingleLiveEvent
import app.feature.UrlOpener
import overlay.floating.FloatingViewController
import app.util.EventTracker
import com.norvinia.floating_player.R
import app.fentadex.view.FentaDexView
import com.norvinia.floating_player.custom_views.ProgressingButtonView
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

class FentaDexViewModel @Inject constructor(
    appDispatchers: AppDispatchers,
    private val burstPlayer: PlaybackController,
    private val resourceProvider: ResourceProvider,
    private val vibrator: Vibrator2,
    private val draggableWindowClosable: FloatingViewController.OverlayListener,
    private val urlOpener: UrlOpener,
    private val eventLogger: EventTracker
) : BaseViewModel(appDispatchers) {

    /**
     * Read on every ad state emission to pick the skip button style, so a theme assigned later
     * applies to later skip buttons; while null, the style is null.
     */
    var theme: Theme? = null
    val configuration = MutableLiveData<FentaDexView.Configuration>()
    val callbacks = MutableLiveData<FentaDexView.Callbacks>()
    val actionDone = SingleLiveEvent<Unit>()
    /**
     * Recomputed on each access from the status flow's current value; null whenever the player is
     * not in the Media state.
     */
    val currentBurst: Burst?
        get() = (burstPlayer.mediaStatusFlow().value as? PlaybackStatus.Media)?.burst



    init {
        // The view holds these method references and calls back into progressText and onAction.
        callbacks.value = FentaDexView.Callbacks(
            progressText = ::progressText,
            actionCallback = ::onAction
        )
        configuration.value = FentaDexView.Configuration(theme = theme)

        burstPlayer.mediaStatusFlow()
            .filterIsInstance<PlaybackStatus.Media>()
            .map { mediaStatus ->
                configuration.value?.copy(
                    title = mediaStatus.burst.showName,
                    subtitle = mediaStatus.burst.title,
                    maxProgress = mediaStatus.duration,
                    fullShowButtonText = mediaStatus.burst.ctaData?.buttonText,
                    ctaButtonText = mediaStatus.burst.ctaData?.buttonText,
                    bottomActionButtonText = when {
                        // The cases are checked in order and the first match wins. With no source
                        // audio there is no bottom button. Ad-wrapped HLS, the burst's audio URI
                        // or its stream URI show the full show label. Playing the source audio URL
                        // itself shows the go back label. Any other URL shows no button.
                        mediaStatus.burst.source.audioURL == null -> null
                        mediaStatus.mediaUrl is HlsWithAd -> resourceProvider.getString(R.string.floating_full_show)
                        mediaStatus.mediaUrl.url == mediaStatus.burst.audioUri -> resourceProvider.getString(R.string.floating_full_show)
                        mediaStatus.mediaUrl.url == mediaStatus.burst.streamUri -> resourceProvider.getString(R.string.floating_full_show)
                        mediaStatus.mediaUrl.url == mediaStatus.burst.source.audioURL -> resourceProvider.getString(R.string.floating_go_back)
                        else -> null
                    }
                )
            }
            .onEach { configuration.value = it }
            .launchIn(this)

        // Mirrors isPlaying into the skip ad configuration as well; when no skip button exists,
        // the safe-call leaves it null.
        burstPlayer.playbackStateFlow()
            .map { state ->
                configuration.value?.copy(
                    isPlaying = state.isPlaying,
                    skipAdConfiguration = configuration.value?.skipAdConfiguration?.copy(
                        isAdPlaying = state.isPlaying
                    )
                )
            }
            .onEach { configuration.value = it }
            .launchIn(this)

        // The skip ad button exists only while the current media has ads and one is playing;
        // otherwise the configuration is set to null, which removes it.
        burstPlayer.adStateFlow()
            .map { adState ->
                configuration.value?.copy(
                    skipAdConfiguration =
                        if (adState.isAvailableInCurrentMedia && adState.isInAd) {
                            // isAdPlaying is taken from the playback state at the moment the ad
                            // state changes; after that, the playback state subscription keeps it
                            // current.
                            ProgressingButtonView.Configuration(
                                text = resourceProvider.getString(R.string.floating_skip_ad),
                                isAdPlaying = burstPlayer.playbackStateFlow().value.isPlaying,
                                style = when (theme) {
                                    // A theme that is neither Dark nor Light, including null,
                                    // gives no explicit button style.
                                    Theme.Dark -> ProgressingButtonView.Style.Dark
                                    Theme.Light -> ProgressingButtonView.Style.Light
                                    else -> null
                                },
                                isAllowedToSkip = adState.canSkip,
                                skipAllowedAfterMs = 5_000,
                                gradient = HorizontalGradient(
                                    ColorValue.ResourceColor(R.color.floating_progress_gradient_default_start),
                                    ColorValue.ResourceColor(R.color.floating_progress_gradient_default_end)
                                ),
                                progress = PlaybackPositionRef(burstPlayer)
                            )
                        } else null
                )
            }
            .onEach { configuration.value = it }
            .launchIn(this)

        // Handles URL requests made while the player is idle. Media statuses and idle states
        // without a request are filtered out before this point.
        burstPlayer.mediaStatusFlow()
            .filterIsInstance<PlaybackStatus.Idle>()
            .mapNotNull { it.request }
            .filterIsInstance<PlaybackStatus.Idle.Request.UrlRequest>()
            .onEach { request ->
                val burst = request.burst
                val mediaUrl = request.url
                when {
                    // The branches are tried in order. A request for the source audio plays the
                    // burst. A request for the full show URLs or the ad URL skips to the previous
                    // item. URLs matching none of these are ignored.
                    burst.source.audioURL == mediaUrl ->
                        burstPlayer.play(burst)
                    burst.audioUri == mediaUrl || burst.streamUri == mediaUrl ->
                        burstPlayer.skipToPrevious()
                    burst.advertisement?.burstUrl == mediaUrl ->
                        burstPlayer.skipToPrevious()
                }
            }
            .launchIn(this)
    }

    /**
     * Only a sticky state is turned back into Floating; a player that is already floating is left
     * as it is.
     */
    fun switchToFloating() {
        configuration.value?.takeIf { it.state.isSticky() }?.let {
            configuration.value = it.copy(state = FentaDexView.PlayerState.Floating)
        }
    }

    /**
     * The first placeholder gets the controller's current position and the second gets the value
     * the view passes in, each formatted by DurationFormatter.
     */
    private fun progressText(progress: Long): String {
        val finalProgress = DurationFormatter.formatDuration(burstPlayer.position(), resourceProvider)
        val duration = DurationFormatter.formatDuration(progress, resourceProvider)
        return resourceProvider.getFormattedString(
            R.string.floating_duration_text, finalProgress, duration
        )
    }

    /**
     * Records nothing when the burst is null or there is no queue to build the payload from. The
     * playing flag comes from the live playback state.
     */
    private fun logBurstAction(eventName: PlaybackAction, burst: Burst?) {
        if (burst == null) return
        val request = buildRequest(burst, null) ?: return
        eventLogger.trackItem(eventName, request)
    }

    /**
     * Takes effect only while the player is collapsed and floating. An expanded or already sticky
     * player ignores the sticky move.
     */
    fun setPlayerMode(mode: FentaDexView.PlayerState) {
        val config = configuration.value ?: return
        if (!config.isExpanded && config.state.isFloating()) {
            configuration.value = config.copy(state = mode)
        }
    }

    /**
     * Each action either updates the configuration, calls the controller, or does both; actionDone
     * tells observers that a one-shot action finished.
     */
    private fun onAction(action: FentaDexView.Action) {
        when (action) {
            FentaDexView.Action.ActionButtonClicked -> {
                val config = configuration.value ?: return
                configuration.value = when (config.actionButton) {
                    // Releases playback and notifies the overlay listener. It then records a play
                    // event with isPlaying forced to false. Finally it resets the view to
                    // collapsed with the Expand button, so the overlay comes back in its default
                    // button state.
                    FentaDexView.ActionButton.Close -> {
                        burstPlayer.release()
                        draggableWindowClosable.onEvent()
                        val burst = currentBurst
                        if (burst != null) {
                            val request = buildRequest(burst, false)
                            if (request != null) eventLogger.trackPlay(request)
                        }
                        config.copy(
                            isExpanded = false,
                            actionButton = FentaDexView.ActionButton.Expand
                        )
                    }
                    FentaDexView.ActionButton.Collapse ->
                        config.toCollapsed()
                    FentaDexView.ActionButton.Expand ->
                        config.expand()
                }
            }
            // The long press triggers haptic feedback before the button changes.
            FentaDexView.Action.ActionButtonLongPressed -> {
                val config = configuration.value ?: return
                vibrator.vibrate()

                // A long press switches to Close; a second one restores the previous button
                configuration.value = config.copy(
                    actionButton = when (config.actionButton) {
                        FentaDexView.ActionButton.Expand,
                        FentaDexView.ActionButton.Collapse ->
                            FentaDexView.ActionButton.Close
                        // Leaving Close restores the button that matches the expansion state, so
                        // an expanded player gets Collapse again.
                        FentaDexView.ActionButton.Close ->
                            if (config.isExpanded)
                                FentaDexView.ActionButton.Collapse
                            else
                                FentaDexView.ActionButton.Expand
                    }
                )
            }
            // Next, previous and play/pause delegate to the controller and then fire actionDone.
            FentaDexView.Action.NextClicked -> {
                burstPlayer.skipToNext()
                actionDone.value = Unit
            }
            FentaDexView.Action.PrevClicked -> {
                burstPlayer.skipToPrevious()
                actionDone.value = Unit
            }
            FentaDexView.Action.PlayPauseButtonClicked -> {
                burstPlayer.playPause()
                actionDone.value = Unit
            }
            // Records an add event, then seeks. For example, with an ad ending at 30000 ms and the
            // position at 12000 ms, it seeks to 30001; at 31000 ms it does not seek.
            FentaDexView.Action.AddToFavouritesClicked -> {
                currentBurst?.let { buildRequest(burst = it, null)?.let { request ->
                    eventLogger.trackAdd(request)
                }}
                // Seek just past the end of the advertisement if it is still ahead
                val skipToMs = currentBurst?.advertisement?.endPositionMs
                if (skipToMs != null && skipToMs > burstPlayer.position()) {
                    burstPlayer.seek(skipToMs + 1L)
                }
            }
            // Nothing happens unless media is loaded. While the full show, stream or ad URL is
            // playing, the burst is enqueued as keep listening. Otherwise the burst is played
            // again and the event is recorded as a return to the burst.
            FentaDexView.Action.FullShowClicked -> {
                val mediaStatus = burstPlayer.mediaStatusFlow().value
                if (mediaStatus is PlaybackStatus.Media) {
                    val burst = mediaStatus.burst
                    when (mediaStatus.mediaUrl.url) {
                        burst.audioUri, burst.streamUri, burst.adUrl -> {
                            logBurstAction(PlaybackAction.KeepListening, burst)
                            burstPlayer.enqueue(burst)
                        }
                        else -> {
                            logBurstAction(PlaybackAction.BackToBurst, burst)
                            burstPlayer.play(burst)
                        }
                    }
                    actionDone.value = Unit
                }
            }
            FentaDexView.Action.Error -> {
                // no-op
            }
            // Opens the CTA link whenever the burst has CTA data. The event and actionDone follow
            // only when a payload can be built, which needs a queue.
            FentaDexView.Action.Watch,
            FentaDexView.Action.BottomActionButtonClicked -> {
                val mediaStatus = burstPlayer.mediaStatusFlow().value
                if (mediaStatus is PlaybackStatus.Media) {
                    val burst = mediaStatus.burst
                    burst.ctaData?.let { ctaData ->
                        urlOpener.open(ctaData.url)
                        buildRequest(burst, null)?.let { request ->
                            eventLogger.trackPlayWithFlow(request, ctaData)
                            actionDone.value = Unit
                        }
                    }
                }
            }
            // Only fires actionDone; the controller is not called here.
            FentaDexView.Action.SkipAdClicked -> {
                actionDone.value = Unit
            }
            FentaDexView.Action.AdSkipped -> {
                // ignore
            }
            // Forces the Floating state from any state, unlike switchToFloating, which checks for
            // a sticky state first.
            FentaDexView.Action.ScreenClicked -> {
                configuration.value?.let {
                    configuration.value = it.copy(
                        state = FentaDexView.PlayerState.Floating
                    )
                }
            }
            // Sticky moves go through setPlayerMode, so they are subject to its collapsed and
            // floating check.
            FentaDexView.Action.MovedToStickyLeft ->
                setPlayerMode(FentaDexView.PlayerState.StickyLeft)
            FentaDexView.Action.MovedToStickyRight ->
                setPlayerMode(FentaDexView.PlayerState.StickyRight)
            FentaDexView.Action.SwitchedToFloating -> switchToFloating()
        }
    }

    /**
     * Returns null when the controller has no queue. A non-null isPlaying overrides the live
     * playback state; for example, Close passes false. Position, URL and duration are all read
     * from the controller at the time of the call.
     */
    private fun buildRequest(burst: Burst, isPlaying: Boolean?): UiEvent.BurstEvent.BurstPayload? {
        val playlist = burstPlayer.queueFlow().value ?: return null
        return UiEvent.BurstEvent.BurstPayload(
            burst,
            playlist,
            isPlaying ?: burstPlayer.playbackStateFlow().value.isPlaying,
            burstPlayer.position(),
            burstPlayer.currentUrl(),
            burstPlayer.duration()
        )
    }
}
