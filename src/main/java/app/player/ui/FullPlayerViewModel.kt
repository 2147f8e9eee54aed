/*
 * Drives the full-screen player. It turns the playback controller's queue, media-status,
 * playback-state and ad-state flows, plus the user's selected keywords, into LiveData states for
 * the cards, the list, the toolbar, the keywords, the mini player, the player and the progress
 * bar. init first seeds the view states and only then starts the observers. The observers change
 * those states with copy, so each update keeps the fields other observers set. applyTheme stores a
 * theme that later builders read and pushes it into the states that already exist. View callbacks
 * come back as bound method references that play, skip, seek, share, favourite, delete with undo,
 * and report to the event tracker.
 */
package app.player.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.media.endPositionMs
import app.media.airedText as publishDateText
import app.base.verticalGradient
import app.base.toPlaylistItemTheme
import app.base.toKeywordTheme as toThemeColors
import app.base.toAppToolbarTheme as toToolbarTheme
import app.burst.bin.AppSettingsLoader
import app.burst.bin.BurstUrlUseCase
import app.burst.bin.FavoriteBurstUseCase
import app.burst.bin.KeywordSelectionUseCase
import app.burst.bin.RemoveFavoriteUseCase
import app.burst.bin.UserFavoritesUseCase
import app.feature.PlaybackController
import app.feature.ResourceProvider
import app.feature.SingleLiveEvent
import app.feature.UrlOpener
import app.model.AppDispatchers
import app.model.Burst
import app.model.HlsWithAd as BurstPlayable
import app.model.BurstSource
import app.model.ColorValue
import app.model.CtaData
import app.model.NavTab
import app.model.PlayRequest
import app.model.PlaybackAction
import app.model.Section2.RetrySection
import app.model.SectionBase
import app.model.UiEvent
import music.analytics.events.PopupMenu
import music.analytics.events.PopupView
import music.analytics.events.SnackbarMessage
import app.player.ui2.PlayerTheme
import app.playlist.item.PlaylistItem
import app.settings.PlayerSettings
import app.model.FavoriteBurst
import app.model.Outcome
import app.model.BurstShareUrl
import kotlinx.coroutines.flow.flowOf
import app.share.model.ShareItem as ShareMenuItem
import app.player.viewmodel.ShareItemFactory
import app.ui.chip.ChipView
import app.util.EventTracker
import app.util.ColorValueFlowProvider as PlayerConfiguration
import com.norvinia.base.custom_views.AppToolbar
import com.norvinia.base.custom_views.KeywordsView
import com.norvinia.player.custom_views.AdOverlayView
import com.norvinia.player.custom_views.MiniPlayerView
import com.norvinia.player.custom_views.PlayerProgressBarView
import com.norvinia.player.custom_views.PlayerView
import com.norvinia.player.custom_views.PlaylistCardItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import kotlin.math.floor

/**
 * launch and launchIn(this) use this view model as the coroutine scope, so collection lives as
 * long as the BaseViewModel scope built from appDispatchers.
 */
class FullPlayerViewModel @Inject constructor(
    appDispatchers: AppDispatchers,
    private val playRequestEventBus: SingleLiveEvent<PlayRequest>,
    private val navigationEventBus: SingleLiveEvent<SectionBase>,
    internal val resourceProvider: ResourceProvider,
    internal val burstPlayer: PlaybackController,
    private val getShareTexts: AppSettingsLoader,
    private val shareTextsToShareMenuItem: ShareItemFactory,
    internal val logger: EventTracker,
    private val urlOpener: UrlOpener,
    internal val toggleKeyword: KeywordSelectionUseCase,
    @JvmField internal val userPreferences: PlayerSettings,
    internal val addFavoriteBurst: FavoriteBurstUseCase,
    internal val deleteFavoriteBurst: RemoveFavoriteUseCase,
    private val observeSelectedKeywords: UserFavoritesUseCase,
    private val getShareUrl: BurstUrlUseCase,
    private val playerConfiguration: PlayerConfiguration
) : BaseViewModel(appDispatchers) {

    /**
     * Null until applyTheme runs, so every builder that reads theme?.… produces a null theme
     * before then.
     */
    private var theme: PlayerTheme? = null
    /**
     * toBurstItems shows the listened label for these ids, but only when the burst is not the one
     * playing, because the playing check comes first.
     */
    internal var hiddenBurstIds: MutableSet<String> = LinkedHashSet()
    /**
     * Read on each buildToolbarState call as the toolbar's isAssistantButton flag.
     */
    var showToolbar: Boolean = true

    /**
     * Index of the playing burst in the current queue, or -1 from indexOfFirst when nothing is
     * playing or the id is not in the queue.
     */
    val currentIndex = MediatorLiveData<Int>()
    val reloadSignal = MediatorLiveData<Unit>()
    val playlistCards = MediatorLiveData<List<PlaylistCardItem>>()
    val burstItems = MediatorLiveData<List<PlaylistItem>>()
    val miniPlayerState = MediatorLiveData<MiniPlayerView.State>()
    val playerState = MediatorLiveData<PlayerView.State>()
    val progressBarState = MediatorLiveData<PlayerProgressBarView.State>()
    val toolbarState = MediatorLiveData<AppToolbar.Configuration>()
    val keywordsState = MediatorLiveData<KeywordsView.State>()
    val shareMenuEvents = SingleLiveEvent<PopupMenu<ShareMenuItem>>()
    /**
     * tutorialClickedEvent posts false here after turning autoplay on.
     */
    @JvmField val playbackPauseEvents = SingleLiveEvent<Boolean>()
    /**
     * Starts as Cards; toggleCollectionState switches between Cards and List together with the
     * player's isCollectionOpen flag.
     */
    val layoutMode = MutableLiveData<LayoutMode>()
    val snackbarEvents = SingleLiveEvent<SnackbarMessage>()
    val backgroundColor = MediatorLiveData<Int>()
    val dividerBackground = MediatorLiveData<Int>()
    /**
     * Mirrors adState.isInAd on each ad-state emission.
     */
    val adPlayingEvents = SingleLiveEvent<Boolean>()
    val adOverlayState = MutableLiveData<AdOverlayView.State>()

    init {
        layoutMode.value = LayoutMode.Cards

        // progress and adOverlayText are function references, so the view pulls the current
        // position and ad text from the controller each time it reads them instead of waiting for
        // a LiveData update.
        miniPlayerState.value = MiniPlayerView.State(
            progress = ::progress,
            adOverlayText = ::miniPlayerAdOverlayText,
            isAdSkipVisible = false,
            isAdOverlayVisible = false,
            colors = playerConfiguration.colorFlow().value,
            subtitle = null,
            listener = buildMiniPlayerCallbacks()
        )

        playerState.value = PlayerView.State(
            colors = playerConfiguration.colorFlow().value,
            listener = buildPlayerCallbacks()
        )

        // formatTime widens the view's Int position to Long and formats it like every other
        // duration here.
        progressBarState.value = PlayerProgressBarView.State(
            progress = ::progress,
            timeElapsed = ::timeElapsed,
            formatTime = { position: Int -> formatDuration(position.toLong()) },
            colors = playerConfiguration.colorFlow().value,
            listener = buildProgressBarCallbacks()
        )

        // theme is always null during construction, so the keyword colours stay null until
        // applyTheme replaces them.
        keywordsState.value = KeywordsView.State(
            title = "",
            theme = theme?.toThemeColors(),
            keywords = emptyList()
        )
        // No title yet; observePlaylist rebuilds the toolbar with the queue title once a queue
        // arrives.
        toolbarState.value = buildToolbarState(null)
        // The synchronous colorFlow().value above gives the initial colours; each later emission
        // is copied into these three states only, leaving the ad overlay and keywords untouched.
        playerConfiguration.colorFlow()
            .onEach { colors ->
                progressBarState.value = progressBarState.value?.copy(colors = colors)
                miniPlayerState.value = miniPlayerState.value?.copy(colors = colors)
                playerState.value = playerState.value?.copy(colors = colors)
            }
            .launchIn(this)
        adPlayingEvents.value = false

        // The overlay reads its countdown through currentAdText on demand and sends skip taps to
        // onSkip.
        adOverlayState.value = AdOverlayView.State(
            text = null,
            isVisible = false,
            isSkipVisible = false,
            adText = ::currentAdText,
            onSkip = ::onSkip
        )

        // These must run after the states above are seeded, because every observer updates with
        // ?.copy and would silently drop updates into a null state.
        observePlaylist()
        observeKeywordSelection()
        observeBurstState()
        observePlayerState()
    }

    /**
     * combine fires whenever either flow emits, once both have emitted. The overlay shows only
     * while in an ad and playing, so isInAd true with isPlaying false hides it.
     */
    private fun observePlayerState() {
        burstPlayer.adStateFlow()
            .combine(burstPlayer.playbackStateFlow()) { adState, state ->
                adOverlayState.value = adOverlayState.value?.copy(
                    text = currentAdText(),
                    isVisible = adState.isInAd && state.isPlaying,
                    isSkipVisible = adState.canSkip
                )
            }
            .launchIn(this)
        // Seeking is allowed when no ad is playing or when the playing ad can be skipped. For
        // example, an ad playing with canSkip false disables the seek bar.
        burstPlayer.adStateFlow()
            .onEach { adState ->
                progressBarState.value = progressBarState.value?.copy(
                    isSeekEnabled = !adState.isAdPlaying || (adState.isAdPlaying && adState.canSkip)
                )
                adPlayingEvents.value = adState.isInAd
                // The mini player overlay needs both an ad available in the current media and the
                // player being inside it.
                miniPlayerState.value = miniPlayerState.value?.copy(
                    isAdSkipVisible = adState.canSkip,
                    isAdOverlayVisible = adState.isAdPlaying && adState.isInAd
                )
            }
            .launchIn(this)
    }

    private fun observeBurstState() {
        // Each burst that starts playing updates the cards, the list, the progress bar and the mini player.
        burstPlayer.mediaStatusFlow()
            .filterIsInstance<PlaybackController.PlaybackStatus.Media>()
            .onEach { TrackSelectionUpdater(this).update(it) }
            .launchIn(this)
        // Playing and skip flags are copied into the player and the mini player; the progress bar
        // needs only isPlaying.
        burstPlayer.playbackStateFlow()
            .onEach { status ->
                playerState.value = playerState.value?.copy(
                    isPlaying = status.isPlaying,
                    isSkipToNextEnabled = status.isSkipToNextEnabled,
                    isSkipToPreviousEnabled = status.isSkipToPreviousEnabled
                )
                progressBarState.value = progressBarState.value?.copy(
                    isPlaying = status.isPlaying
                )
                miniPlayerState.value = miniPlayerState.value?.copy(
                    isPlaying = status.isPlaying,
                    isSkipToNextEnabled = status.isSkipToNextEnabled,
                    isSkipToPreviousEnabled = status.isSkipToPreviousEnabled
                )
            }
            .launchIn(this)
    }

    /**
     * Each non-null queue rebuilds the toolbar title, the list items (marking the current burst as
     * playing) and the cards.
     */
    private fun observePlaylist() {
        launch {
            burstPlayer.queueFlow()
                .filterNotNull()
                .collect { queue ->
                    toolbarState.value = buildToolbarState(queue.title)
                    burstItems.value = toBurstItems(queue.bursts, currentBurst()?.id)
                    playlistCards.value = toPlaylistCards(queue.bursts)
                }
        }
        launch {
            // flowOf emits the current value once and completes, so this block runs a single time
            // at init, reassigning the same flag and rebuilding the toolbar with the current queue
            // title.
            flowOf(showToolbar).collect { show ->
                showToolbar = show
                toolbarState.value = buildToolbarState(burstPlayer.queueFlow().value?.title)
            }
        }
    }

    private fun observeKeywordSelection() {
        // Any non-Media status maps to null, which sets currentIndex to -1, clears the playing
        // mark and shows the loading state.
        burstPlayer.mediaStatusFlow()
            .map { (it as? PlaybackController.PlaybackStatus.Media)?.burst }
            .onEach { burst ->
                val bursts = burstPlayer.queueFlow().value?.bursts.orEmpty()
                currentIndex.value = bursts.indexOfFirst { it.id == burst?.id }
                burstItems.value = toBurstItems(bursts, burst?.id)
                showLoading(burst == null)
            }
            .launchIn(this)
        // Re-runs when the status or the selected-keyword set changes; a non-Media status returns
        // early, so the previous chips stay on screen.
        launch {
            burstPlayer.mediaStatusFlow()
                .combine(observeSelectedKeywords.getFlow()) { status, keywords -> status to keywords }
                .collect { (status, keywords) ->
                    val burst = (status as? PlaybackController.PlaybackStatus.Media)?.burst ?: return@collect
                    keywordsState.value = keywordsState.value?.copy(
                        title = burst.title,
                        keywords = buildKeywordChips(burst, keywords)
                    )
                }
        }
        // Only Idle statuses whose request is a UrlRequest get through; the controller then
        // replays the burst and prepares it.
        burstPlayer.mediaStatusFlow()
            .filterIsInstance<PlaybackController.PlaybackStatus.Idle>()
            .map { it.request }
            .filterIsInstance<PlaybackController.PlaybackStatus.Idle.Request.UrlRequest>()
            .onEach { failure ->
                // Fall back to the burst when the source url could not be played
                if (failure.burst.source.url == failure.url) {
                    burstPlayer.backToBurst(failure.burst)
                    burstPlayer.prepare()
                }
            }
            .launchIn(this)
    }

    /**
     * If nothing is playing but the index exists, the whole queue is reloaded with its session id
     * before selecting. Selecting the burst that is already playing does nothing; for example,
     * index 2 whose id equals the current id returns early. An out-of-range index still reaches
     * selectIndex.
     */
    fun selectBurst(index: Int) {
        val currentId = currentBurst()?.id
        val targetId = burstPlayer.queueFlow().value?.bursts?.getOrNull(index)?.id
        if (currentId == null && targetId != null) {
            burstPlayer.loadBursts(
                burstPlayer.queueFlow().value?.bursts.orEmpty(),
                burstPlayer.queueFlow().value?.playerSessionId,
                true
            )
        }
        if (currentId != null && targetId != null && currentId == targetId) {
            return
        }
        burstPlayer.selectIndex(index)
    }

    /**
     * The card list changed: the swipe tutorial shows.
     */
    fun playlistChangedEvent() = OnListChangedFunction(this)()

    /**
     * Tapping the tutorial turns autoplay on and tells the view playback is not paused.
     */
    fun tutorialClickedEvent() {
        userPreferences.setAutoPlay(true)
        playbackPauseEvents.value = false
    }

    /**
     * Reads only the current status value, so this returns null while the status is not Media.
     */
    fun currentBurst(): Burst? =
        (burstPlayer.mediaStatusFlow().value as? PlaybackController.PlaybackStatus.Media)?.burst

    /**
     * Time left is the ad's end position minus the playback position. For example, end 30000 ms
     * and position 12500 ms give 17500 ms, shown as 0 minutes 17 seconds. Once past the end, or
     * with no ad, this returns null.
     */
    fun adTimeLeftText(): String? {
        val adDuration = currentBurst()?.ad?.endPositionMs ?: return null
        val position = burstPlayer.position()
        return if (position <= adDuration) {
            formatDuration(adDuration - position)
        } else {
            null
        }
    }

    /**
     * Negative values show the unknown-duration string. Otherwise the milliseconds are floored to
     * whole seconds and split into minutes and seconds; for example, 125999 ms becomes 125 s, then
     * 2 and 5, which fill the duration_format pattern using the default locale.
     */
    private fun formatDuration(ms: Long): String {
        return if (ms < 0) {
            resourceProvider.getString(com.norvinia.domain.R.string.duration_unknown)
        } else {
            val seconds = floor(ms / 1000.0).toInt()
            val minutesLeft = seconds / 60
            val secondsLeft = seconds % 60
            String.format(
                resourceProvider.getString(com.norvinia.domain.R.string.duration_format),
                minutesLeft,
                secondsLeft
            )
        }
    }

    /**
     * Newlines in the title become spaces so it fits one toolbar line, and a null title gives no
     * title. Both the arrow and the title tap go to topArrow.
     */
    internal fun buildToolbarState(title: String?): AppToolbar.Configuration {
        return AppToolbar.Configuration(
            title = title?.replace("\n", " ")?.let {
                AppToolbar.Title(
                    it,
                    AppToolbar.Title.TitleStyle.Medium,
                    false
                )
            },
            screen = NavTab.Player,
            navigationButton = AppToolbar.NavigationButton(
                AppToolbar.NavigationButton.NavigationIcon.ArrowDown,
                ::topArrow
            ),
            isAssistantButton = showToolbar,
            theme = theme?.toToolbarTheme(),
            titleCallback = ::topArrow
        )
    }

    /**
     * Navigation goes through the shared bus rather than a direct call.
     */
    private fun topArrow() {
        navigationEventBus.value = RetrySection
    }

    /**
     * The image field takes the source name for radio, the show name for podcasts, and null when
     * there is no source type.
     */
    internal fun toPlaylistCards(list: List<Burst>): List<PlaylistCardItem> = list.map { burst ->
        val imageUrl = when (burst.source.sourceType) {
            null -> null
            BurstSource.SourceType.Radio -> burst.sourceName
            BurstSource.SourceType.Podcast -> burst.showName
        }
        // Offer to continue with the full source or go back to the burst, depending on what is playing
        val status = burstPlayer.mediaStatusFlow().value
        // The right button is worked out from what is playing now, not from this card's burst
        // alone. A playing URL equal to this burst's audio or stream URL gives Continue, its
        // source URL gives Back, and any other URL gives no button. A playable of the ad-wrapped
        // type always gives Continue. Bursts without a source URL, or any non-Media status, get no
        // button.
        val action = if (burst.source.url != null && status is PlaybackController.PlaybackStatus.Media) {
            val playable = status.mediaUrl
            if (playable !is BurstPlayable) {
                when (playable.url) {
                    burst.audioUrl, burst.streamUrl -> PlaylistCardItem.RightButtonType.Continue
                    burst.source.url -> PlaylistCardItem.RightButtonType.Back
                    else -> null
                }
            } else {
                PlaylistCardItem.RightButtonType.Continue
            }
        } else {
            null
        }
        // The CTA button exists only when the burst has CTA data; its click passes the card index
        // to onCtaButtonClick.
        PlaylistCardItem(
            burst.id,
            burst.isFavorite,
            imageUrl,
            burst.subtitle,
            burst.publishDateText(resourceProvider),
            burst.title,
            burst.color.verticalGradient,
            action,
            burst.cta?.let { PlaylistCardItem.ActionButton(it.text, ::onCtaButtonClick) },
            ::onLike,
            ReplayRepeatAction(burst, this),
            ::keepListening
        )
    }

    /**
     * The favourite toggle runs in a coroutine so the suspend action can call the use cases.
     */
    private fun onLike(index: Int) {
        launch { ItemActionSuspendLambda(this@FullPlayerViewModel, index)() }
    }

    /**
     * If the playing URL is none of the burst's own audio, stream or playlist URLs, the source is
     * playing, so the burst is played again (BackToBurst). Otherwise the burst is enqueued
     * (KeepListening). Each branch is tracked before the controller call.
     */
    private fun keepListening() {
        val status = burstPlayer.mediaStatusFlow().value as? PlaybackController.PlaybackStatus.Media ?: return
        val burst = status.burst
        val url = status.mediaUrl.url
        if (url != burst.audioUrl && url != burst.streamUrl && url != burst.playlistUrl) {
            trackAction(PlaybackAction.BackToBurst, burst)
            burstPlayer.backToBurst(burst)
        } else {
            trackAction(PlaybackAction.KeepListening, burst)
            burstPlayer.keepListening(burst)
        }
    }

    /**
     * The index must lie within the queue, since get throws otherwise; bursts without CTA data are
     * ignored.
     */
    private fun onCtaButtonClick(index: Int) {
        val bursts = burstPlayer.queueFlow().value
        bursts?.bursts?.get(index)?.cta?.let(::onCtaClicked)
    }

    /**
     * Matching ignores case under the default locale, so a selected "Jazz" marks the chip "jazz"
     * as selected. The keyword serves as both the chip id and its label.
     */
    private fun buildKeywordChips(burst: Burst, keywords: Set<String>): List<ChipView.Configuration> =
        burst.keywords.map { keyword ->
            val isSelected = keywords.map { it.lowercase(Locale.getDefault()) }
                .contains(keyword.lowercase(Locale.getDefault()))
            ChipView.Configuration(
                keyword,
                keyword,
                isSelected,
                false,
                theme?.toThemeColors(),
                LaunchSearchLambda(this, keyword, isSelected)
            )
        }

    /**
     * Expanded ids are read from the previous list before it is replaced, so rebuilding keeps
     * those rows open.
     */
    internal fun toBurstItems(list: List<Burst>, playingId: String?): List<PlaylistItem> {
        // Items that were expanded stay expanded after the list is rebuilt
        val expandedItemsIds = burstItems.value
            ?.filter { it.isExpanded }
            ?.map { it.id }
            ?.toSet()
            ?: emptySet()

        return list.map { burst ->
            val color = when (val value = playerConfiguration.colorFlow().value) {
                is ColorValue.ResourceColor -> ContextCompat.getColor(resourceProvider.context, value.color)
                is ColorValue.RawColor -> value.color
            }
            // Priority is playing, then listened, then duration. For example, a hidden id that is
            // also playing shows the playing label, and any other burst shows its formatted
            // length.
            val label: PlaylistItem.RightText = when {
                playingId != null && playingId == burst.id -> PlaylistItem.RightText.PlayingLabel(
                    resourceProvider,
                    color
                )
                hiddenBurstIds.contains(burst.id) -> PlaylistItem.RightText.ListenedLabel(
                    resourceProvider,
                    color
                )
                else -> PlaylistItem.RightText.Text(
                    resourceProvider,
                    formatDuration(burst.durationInMs),
                    theme?.toPlaylistItemTheme()
                )
            }
            PlaylistItem(
                burst.id,
                burst.title,
                burst.subtitle,
                label,
                theme?.toPlaylistItemTheme(),
                expandedItemsIds.contains(burst.id),
                isPlaying = burst.id == playingId,
                onEvent = ::onEvent
            )
        }
    }

    /**
     * List row events map to selection, expansion or deletion by row position.
     */
    private fun onEvent(event: PlaylistItem.PlaylistEvent) {
        when (event) {
            is PlaylistItem.PlaylistEvent.ItemClicked -> {
                // A tap both selects the burst in the controller and sets it as the logger's
                // target.
                selectBurst(event.position)
                playBurstAt(event.position)
            }
            is PlaylistItem.PlaylistEvent.SwipeStuck -> {
                setSelectedBurst(event.position)
            }
            is PlaylistItem.PlaylistEvent.DeleteRequested -> {
                val index = event.position
                // The snackbar appears only when the controller actually removed a burst. Its undo
                // action keeps the removed burst and its old index, and it stays for 5000 ms.
                val burst = burstPlayer.removeBurst(index)
                if (burst != null) {
                    snackbarEvents.value = SnackbarMessage(
                        resourceProvider.getString(com.norvinia.player.R.string.player_snackbar_message),
                        resourceProvider.getString(com.norvinia.player.R.string.player_undo_button),
                        5000L,
                        null
                    , SelectItemLambda(this, index, burst))
                }
            }
        }
    }

    /**
     * Only sets the logger's target; it starts no playback, and an index out of range does
     * nothing.
     */
    fun playBurstAt(index: Int) {
        val burst = burstPlayer.queueFlow().value?.bursts?.getOrNull(index) ?: return
        buildPlayEvent(burst)?.let { logger.setTarget(it) }
    }

    /**
     * Expands exactly the row at index and collapses all others; an index out of range collapses
     * every row.
     */
    fun setSelectedBurst(index: Int) {
        burstItems.value = burstItems.value?.mapIndexed { i, item ->
            item.copy(isExpanded = index == i)
        }
    }

    /**
     * The URL opens before the queue is checked, so it opens even without a queue. Tracking uses
     * the first burst whose CTA data equals this one.
     */
    fun onCtaClicked(cta: CtaData) {
        urlOpener.open(cta.url)

        val queue = burstPlayer.queueFlow().value
            ?: return

        val burst = queue.bursts.firstOrNull {
            it.cta == cta
        } ?: return

        buildPlayEvent(burst)?.let {
            logger.trackPlayWithFlow(it, cta)
        }
    }

    /**
     * Stores the theme for later builders, then re-themes every state that already exists; states
     * that are still null stay null.
     */
    fun applyTheme(theme: PlayerTheme) {
        this.theme = theme
        adOverlayState.value = adOverlayState.value?.copy(theme = theme)
        keywordsState.value = keywordsState.value?.let { state ->
            state.copy(
                theme = theme.toThemeColors(),
                keywords = keywordsState.value?.keywords?.map {
                    it.copy(theme = theme.toThemeColors())
                } ?: emptyList()
            )
        }
        // The toolbar is rebuilt field by field so that only its theme changes.
        toolbarState.value = toolbarState.value?.let { state ->
            AppToolbar.Configuration(
                state.title,
                state.screen,
                state.navigationButton,
                state.isAssistantButton,
                state.rightText,
                theme.toToolbarTheme(),
                state.hasShadow,
                state.backgroundColor,
                state.titleCallback
            )
        }
        miniPlayerState.value = miniPlayerState.value?.copy(theme = theme)
        playerState.value = playerState.value?.copy(theme = theme)
        progressBarState.value = progressBarState.value?.copy(theme = theme)
        burstItems.value = burstItems.value?.map { it.copy(theme = theme.toPlaylistItemTheme()) }
        // The background is resolved to a colour int here, while the divider is passed on as a
        // resource id.
        backgroundColor.value = ContextCompat.getColor(resourceProvider.context, theme.backgroundColorRes)
        dividerBackground.value = theme.burstListShadowRes
    }

    /**
     * Returns null when there is no queue; otherwise it snapshots playing state, position, URL and
     * duration at the moment of the call.
     */
    internal fun buildPlayEvent(burst: Burst): UiEvent.BurstEvent.BurstPayload? {
        val playlist = burstPlayer.queueFlow().value ?: return null

        return UiEvent.BurstEvent.BurstPayload(
            burst,
            playlist,
            burstPlayer.playbackStateFlow().value.isPlaying,
            burstPlayer.position(),
            burstPlayer.currentUrl(),
            burstPlayer.duration()
        )
    }

    /**
     * Every chip whose title equals the keyword is updated at once. Logging happens only when both
     * a queue and a playing burst exist.
     */
    fun setKeywordSelected(keyword: String, isSelected: Boolean) {
        val state = keywordsState.value ?: return

        val newKeywords = state.keywords.map {
            if (it.title == keyword) {
                it.copy(isSelected = isSelected)
            } else {
                it
            }
        }

        keywordsState.value = state.copy(keywords = newKeywords)

        val queue = burstPlayer.queueFlow().value ?: return
        val burst = currentBurst() ?: return

        logger.trackToggle(
            UiEvent.BurstEvent.BurstPayload(
                burst,
                queue,
                burstPlayer.playbackStateFlow().value.isPlaying,
                burstPlayer.position(),
                burstPlayer.currentUrl(),
                burstPlayer.duration()
            ),
            isSelected,
            keyword
        )
    }

    /**
     * Wraps the time left in the overlay string, or returns null when adTimeLeftText has none.
     */
    private fun currentAdText(): String? {
        val timeLeft = adTimeLeftText()
        return if (timeLeft != null) {
            resourceProvider.getFormattedString(com.norvinia.player.R.string.player_ad_overlay_text, timeLeft)
        } else {
            null
        }
    }

    /**
     * The skip is tracked first. The seek happens only while the position is still before the ad's
     * end; for example, end 15000 ms and position 4000 ms seek to 15001 ms.
     */
    private fun onSkip() {
        currentBurst()?.let(::buildPlayEvent)?.let { logger.trackAdd(it) }
        val adDuration = currentBurst()?.ad?.endPositionMs
        // Seek just past the end of the ad
        if (adDuration != null && adDuration > burstPlayer.position()) {
            burstPlayer.seek(adDuration + 1L)
        }
    }

    /**
     * Content is hidden exactly while loading is shown.
     */
    private fun showLoading(isLoading: Boolean) {
        playerState.value = playerState.value?.copy(
            isLoading = isLoading,
            isContentVisible = !isLoading
        )
    }

    /**
     * The Long position is narrowed to Int for the views.
     */
    private fun progress(): Int = burstPlayer.position().toInt()

    private fun timeElapsed(): String = formatDuration(burstPlayer.position())

    /**
     * A skippable ad shows its countdown; otherwise a fixed mini-player ad text is shown.
     */
    private fun miniPlayerAdOverlayText(): String? {
        return if (burstPlayer.adStateFlow().value.canSkip) {
            adTimeLeftText()
        } else {
            resourceProvider.getString(com.norvinia.player.R.string.player_mini_ad_overlay_text)
        }
    }

    /**
     * The listener takes these by position, so their order sets which button does what.
     */
    private fun buildMiniPlayerCallbacks(): MiniPlayerView.Listener = MiniPlayerView.Listener(
        burstPlayer::playPause,
        burstPlayer::skipToNext,
        ::onSkip,
        burstPlayer::skipToPrevious
    )

    private fun buildPlayerCallbacks(): PlayerView.Listener = PlayerView.Listener(
        burstPlayer::playPause,
        ::share,
        ::toggleCollectionState,
        burstPlayer::skipToNext,
        burstPlayer::skipToPrevious
    )

    private fun buildProgressBarCallbacks(): PlayerProgressBarView.Listener = PlayerProgressBarView.Listener(
        burstPlayer::pause,
        ::onProgress
    )

    /**
     * A target past the current position counts as Forward; anything else, equal included, counts
     * as Rewind. After seeking, prepare is called.
     */
    private fun onProgress(progress: Int) {
        trackAction(
            if (progress > burstPlayer.position().toInt()) PlaybackAction.Forward else PlaybackAction.Rewind,
            null
        )
        burstPlayer.seek(progress.toLong())
        burstPlayer.prepare()
    }

    private fun share(popupView: PopupView) {
        launch { shareBurst(currentBurst(), popupView) }
    }

    /**
     * The share URL is null when the use case does not return a Success holding a BurstShareUrl,
     * but the menu is still built. The chosen item shares its own text and subject.
     */
    private suspend fun shareBurst(burst: Burst?, popupView: PopupView) {
        if (burst == null) return
        val playlist = burstPlayer.queueFlow().value ?: return
        val shareUrl = ((getShareUrl(BurstUrlUseCase.Params(burst)) as? Outcome.Success<*>)?.data as? BurstShareUrl)
        val shareTexts = getShareTexts()
        shareMenuEvents.value = PopupMenu(shareTextsToShareMenuItem.createShareItems(shareTexts, burst, playlist, shareUrl),
            { urlOpener.share(it.shareText, it.shareSubject) }, popupView)
    }

    /**
     * Flips isCollectionOpen and keeps layoutMode in step: opening the collection gives List,
     * closing it gives Cards. An open collection logs through setOrigin; a closed one logs through
     * trackRemove.
     */
    private fun toggleCollectionState() {
        playerState.value = playerState.value?.let { state ->
            val isCollectionOpen = state.isCollectionOpen
            currentBurst()?.let(::buildPlayEvent)?.let { event ->
                if (isCollectionOpen) {
                    logger.setOrigin(event)
                } else {
                    logger.trackRemove(event)
                }
            }
            layoutMode.value = if (state.isCollectionOpen) LayoutMode.Cards else LayoutMode.List
            state.copy(isCollectionOpen = !state.isCollectionOpen)
        }
    }

    /**
     * Falls back to the playing burst, and does nothing when there is neither a burst nor a queue.
     */
    internal fun trackAction(
        action: PlaybackAction,
        burst: Burst?
    ) {
        val target = burst ?: currentBurst() ?: return
        buildPlayEvent(target)?.let { logger.trackItem(action, it) }
    }
}

// The burst's fields as this view model names them.
private val Burst.subtitle get() = showName
private val Burst.ad get() = advertisement
private val Burst.cta get() = ctaData
private val Burst.audioUrl get() = audioUri
private val Burst.streamUrl get() = streamUri
private val Burst.playlistUrl get() = adUrl
private val BurstSource.url get() = audioURL
private val CtaData.text get() = buttonText
/**
 * An ad counts as playing here when one is available in the current media.
 */
private val PlaybackController.AdState.isAdPlaying get() = isAvailableInCurrentMedia
/**
 * backToBurst plays the burst straight away, whereas keepListening only enqueues it.
 */
private fun PlaybackController.backToBurst(burst: Burst) = play(burst)
private fun PlaybackController.keepListening(burst: Burst) = enqueue(burst)
