/*
 * Drives a home feed screen from arguments stored in its saved state. Construction derives title,
 * toolbar and background state from those arguments and starts collecting sections. Each
 * successful result is mapped by layout style into Groupie sections on sectionsState. Failures
 * become either a local alert or an entry on a shared error bus. Item clicks, long-press menu
 * choices and scroll events turn into play requests, navigation targets or launched work, all
 * published with LiveData setValue, which must run on the main thread.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.logMenuAction
import app.base.logOpenMenu
import app.base.toAlert
import app.burst.bin.AppSettingsLoader
import app.burst.bin.PlayHistoryHandler
import app.burst.bin.SectionObserver
import app.di.factory.SectionFactory
import app.feature.ComponentConfig
import app.feature.ResourceProvider
import app.feature.SingleLiveEvent
import app.feature.UrlOpener
import app.home.items.ThemeColor
import app.model.AppDispatchers
import app.model.LayoutStyle
import app.model.NavTab
import app.model.Outcome
import app.model.PlayRequest
import app.model.RepositoryError
import app.model.Section2
import app.model.Section3
import app.model.SectionBase
import app.popupmenu.PopupMenuItem as HomeMenuItem
import app.popupmenu.LongClickValue
import app.util.EventTracker
import app.util.UuidProvider
import com.norvinia.base.custom_views.AppToolbar
import com.norvinia.feed.R
import com.xwray.groupie.Section
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import music.analytics.events.Alert
import music.analytics.events.PopupMenu as ItemPopupMenu

/**
 * The SavedStateHandle is marked assisted, so it is passed in by whoever creates the view model
 * through the assisted factory; every other dependency comes from the injection graph.
 */
internal class HomeFeedViewModel @AssistedInject constructor(
    appDispatchers: AppDispatchers,
    private val navigationEventBus: SingleLiveEvent<SectionBase>,
    private val playRequestEventBus: SingleLiveEvent<PlayRequest>,
    private val repositoryErrorEventBus: SingleLiveEvent<RepositoryError>,
    internal val resourceProvider: ResourceProvider,
    private val observeSections: SectionObserver,
    private val sectionToListSection: SectionFactory,
    private val logger: EventTracker,
    internal val addPlayHistoryItem: PlayHistoryHandler,
    internal val urlOpener: UrlOpener,
    internal val getShareTexts: AppSettingsLoader,
    internal val scrollEventLogger: SectionDispatcher,
    private val uuidProvider: UuidProvider,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel(appDispatchers) {

    val shareEvents = SingleLiveEvent<Alert>()
    val loadingState = MutableLiveData<Boolean>()
    val sectionsState = MutableLiveData<List<Section>>()
    val toolbarState = MutableLiveData<AppToolbar.Configuration>()
    val titleState = MutableLiveData<Boolean>()
    val longClickEvents = SingleLiveEvent<ItemPopupMenu<HomeMenuItem>>()
    val backgroundColorState = MutableLiveData<Int>()

    /**
     * Throws a NullPointerException during construction if no "args" entry was stored, so the
     * arguments must be saved under that key before this view model is created.
     */
    private val args = savedStateHandle.get<FeedFragment.Arguments>("args")!!

    /**
     * Logs the menu opening for every long-pressed item, but only a ComponentConfig gets a popup;
     * any other item is logged and then ignored. This lambda is handed to both carousel mappers
     * below.
     */
    internal val onLongClick: (LongClickValue) -> Unit = { onLongClick ->
        logger.logOpenMenu(onLongClick.item, NavTab.Home)
        val onPlayableLongClick = onLongClick.item as? ComponentConfig
        if (onPlayableLongClick != null) {
            // Which menu entries appear depends on areItemsAddable from the screen arguments.
            val popupMenuItems = HomeMenuItem.factory.createMenuItems(onPlayableLongClick, args.areItemsAddable)
            val popupItem = ItemPopupMenu(
                menuItems = popupMenuItems,
                callback = { item ->
                    logger.logMenuAction(item, NavTab.Home)
                    when (item) {
                        is HomeMenuItem.PlayMenuItem -> {
                            onPlayableItem(item.playableItem)
                        }
                        is HomeMenuItem.ShareMenuItem -> {
                            // Sharing runs through this view model's launch rather than inside the
                            // menu callback itself.
                            this@HomeFeedViewModel.launch { sharePlaylist(item.playableItem) }
                        }
                        is HomeMenuItem.AddToPlaylistMenuItem -> {
                            this@HomeFeedViewModel.launch { refreshState(item.playableItem) }
                        }
                        is HomeMenuItem.ConfigureMenuItem -> {
                            // The configure entry opens the loading section and does not use the
                            // selected item.
                            navigationEventBus.value = Section2.LoadingSection
                        }
                    }
                },
                popupView = onLongClick.popupView
            )
            // Sent as a single live event so the popup is shown once and not replayed to a new
            // observer.
            longClickEvents.value = popupItem
        }
    }

    init {
        titleState.value = args.showToolbar
        val title = buildToolbar(args)
        toolbarState.value = AppToolbar.Configuration(
            title = title,
            screen = NavTab.Home,
            isAssistantButton = args.showAssistantIcon,
            theme = args.theme?.let {
                when (it) {
                    FeedFragment.Theme.Dark -> AppToolbar.Theme.Dark
                    FeedFragment.Theme.Light -> AppToolbar.Theme.Light
                }
            }
        )
        // Stays null when no theme is set; otherwise the theme's color resource is resolved to a
        // color int.
        backgroundColorState.value = args.theme?.colorRes?.let { resourceProvider.getColor(it) }
        // Runs last, after the toolbar and background state are already set.
        loadSections(args)
    }

    private fun loadSections(args: FeedFragment.Arguments) {
        launch {
            // Set to true once before collecting; each success or failure emission sets it back to
            // false.
            loadingState.value = true

            // Each call rebuilds the whole list, so every emission replaces sectionsState
            // entirely.
            val onSectionsLoaded: (List<Section3>) -> Unit = { sections ->
                loadingState.value = false
                val sectionItems =
                    sections.map { section ->
                        val theme = when (args.theme) {
                            FeedFragment.Theme.Dark -> ThemeColor.Dark
                            FeedFragment.Theme.Light -> ThemeColor.Light
                            null -> null
                        }
                        val onPlayableClick: (ComponentConfig) -> Unit = { item ->
                            onPlayableItem(item)
                        }
                        // Tracks the filter and then opens a content section that carries this
                        // screen's configuration, flags and matching theme forward, so the next
                        // screen behaves the same way.
                        val onButtonClick: (String) -> Unit = { filter ->
                            logger.trackSearch(filter)
                            val contentTheme = when (args.theme) {
                                FeedFragment.Theme.Dark -> Section2.ContentSection.Theme.Dark
                                FeedFragment.Theme.Light -> Section2.ContentSection.Theme.Light
                                null -> null
                            }
                            navigationEventBus.value = Section2.ContentSection(
                                filter,
                                args.homeConfiguration,
                                args.showAssistantIcon,
                                args.shouldHandleErrors,
                                args.areItemsAddable,
                                contentTheme
                            )
                        }
                        // Only the two horizontal carousel styles get click and long-press
                        // callbacks; the other layouts are built without them. Because this when
                        // is used as a value, a new LayoutStyle will not compile until it gets a
                        // branch here.
                        val items = when (section.sectionType) {
                            LayoutStyle.Grid -> sectionToListSection.gridMapper.createItems(section)
                            LayoutStyle.Horizontal -> sectionToListSection.horizontalCarouselMapper.createItems(section, onPlayableClick, onLongClick)
                            LayoutStyle.RoundedHorizontal -> sectionToListSection.roundedCarouselMapper.createItems(section, onPlayableClick, onLongClick)
                            LayoutStyle.Vertical -> sectionToListSection.verticalMapper.createItems(section)
                            LayoutStyle.Single -> sectionToListSection.singleMapper.createItems(section)
                        }
                        // Wraps the mapped items into one list section together with the theme and
                        // the filter-button callback.
                        sectionToListSection.createSection(section, items, theme, onButtonClick)
                    }
                sectionsState.value = sectionItems
            }

            // Collection suspends inside the launched coroutine for as long as the flow keeps
            // emitting, so each later emission goes through the same success or failure handling.
            observeSections(SectionObserver.Params(args.homeConfiguration, args.optOutSectionIds)).collect { result ->
                when (result) {
                    is Outcome.Success -> onSectionsLoaded(result.data)
                    is Outcome.Failure -> {
                        loadingState.value = false
                        // When shouldHandleErrors is true the screen shows its own alert;
                        // otherwise the raw error goes to the shared bus for another observer to
                        // handle.
                        if (args.shouldHandleErrors) {
                            shareEvents.value = result.error.toAlert(resourceProvider)
                        } else {
                            repositoryErrorEventBus.value = result.error
                        }
                    }
                }
            }
        }
    }

    /**
     * An explicit title wins over the default string. For example, a null title with
     * showDefaultTitle true gives the feed_toolbar_title text, and a null title with
     * showDefaultTitle false gives null, so no title is shown. Any title that is built is big and
     * left-aligned.
     */
    private fun buildToolbar(args: FeedFragment.Arguments): AppToolbar.Title? = if (args.toolbarTitle != null || args.showDefaultTitle) {
        AppToolbar.Title(
            text = if (args.toolbarTitle != null) {
                args.toolbarTitle
            } else {
                resourceProvider.getString(R.string.feed_toolbar_title)
            },
            style = AppToolbar.Title.TitleStyle.Big,
            isCentered = false
        )
    } else {
        null
    }

    /**
     * Sections shown once scrolling stops count as added; reaching the top or the bottom of the feed
     * marks them changed or removed. Dragging reports nothing.
     */
    fun onScrollEvent(event: ScrollListener.ScrollEvent) {
        val update = when (event) {
            is ScrollListener.ScrollEvent.Idle -> SectionEvents.SectionUpdate.SectionAdded(event.firstVisiblePosition, event.lastVisiblePosition)
            is ScrollListener.ScrollEvent.ScrolledToTop -> SectionEvents.SectionUpdate.SectionChanged(event.firstVisiblePosition, event.lastVisiblePosition)
            is ScrollListener.ScrollEvent.ScrolledToBottom -> SectionEvents.SectionUpdate.SectionRemoved(event.firstVisiblePosition, event.lastVisiblePosition)
            is ScrollListener.ScrollEvent.Dragging -> null
        }
        // Dragging maps to null, so nothing is launched; each other event starts its own update
        // job.
        update?.let { launch { SectionsUpdateJob(this@HomeFeedViewModel, it).update() } }
    }

    fun onPlayableItem(config: ComponentConfig) {
        // The position is tracked before the request is published, and each play gets a fresh
        // random player session id.
        logger.trackPosition(config.flags, config.name, config.version)
        playRequestEventBus.value = PlayRequest(
            request = config.playlistRequest,
            from = NavTab.Home,
            playerSessionId = uuidProvider.randomUuid(),
            payload = config
        )
    }
}
