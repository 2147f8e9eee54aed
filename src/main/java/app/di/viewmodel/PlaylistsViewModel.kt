/*
 * Loads one named section for the playlists screen, turns it into list items according to its
 * layout style, and publishes loading, item, error, toolbar and theme state through LiveData.
 * Construction reads the Arguments saved under "args", and init starts the load and fills
 * argumentsLive and themeColor. The toolbar state is derived from the navigation stack size
 * together with argumentsLive. Item selections become PlayRequest events on the shared play bus.
 * Load failures go either to this screen's errorState or to the shared repository error bus,
 * depending on the arguments.
 */
package app.di.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.norvinia.base.custom_views.AppToolbar
import com.xwray.groupie.Item
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import app.base.combineLatest
import app.base.map as mapLiveData
import app.base.toAlert
import app.burst.bin.AppSettingsLoader
import app.burst.bin.PlayHistoryHandler
import app.burst.bin.SectionLoader
import app.di.factory.SectionMappers
import app.di.viewmodel.PlaylistListFragment.Arguments
import app.feature.ComponentConfig
import app.feature.ResourceProvider
import app.feature.SingleLiveEvent
import app.feature.UrlOpener
import app.model.AppDispatchers
import app.model.NavTab
import app.model.Outcome
import app.model.PlayRequest
import app.model.RepositoryError
import app.model.SectionBase
import app.model.LayoutStyle
import app.navigation.StackSizeSource
import app.popupmenu.PopupMenuItem
import app.util.EventTracker
import app.util.UuidProvider
import music.analytics.events.Alert
import music.analytics.events.PopupMenu as ItemPopupMenu

class PlaylistsViewModel @AssistedInject constructor(
    appDispatchers: AppDispatchers,
    navigationStackSizeProvider: StackSizeSource,
    val playRequestEventBus: SingleLiveEvent<PlayRequest>,
    val navigationEventBus: SingleLiveEvent<SectionBase>,
    val repositoryErrorEventBus: SingleLiveEvent<RepositoryError>,
    val resourceProvider: ResourceProvider,
    private val getSection: SectionLoader,
    private val sectionItemToPlaylistItem: SectionMappers,
    val urlOpener: UrlOpener,
    val logger: EventTracker,
    val getShareTexts: AppSettingsLoader,
    val addPlayHistoryItem: PlayHistoryHandler,
    private val uuidProvider: UuidProvider,
    @Assisted
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(appDispatchers) {

    val errorState: SingleLiveEvent<Alert> = SingleLiveEvent()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val items: MutableLiveData<List<Item<*>>> = MutableLiveData()
    val loadCompleted: MutableLiveData<Unit> = MutableLiveData()

    val navigateEvents: SingleLiveEvent<ItemPopupMenu<PopupMenuItem>> = SingleLiveEvent()

    /**
     * If "args" is missing, construction fails here rather than leaving arguments null, because
     * the load, the toolbar and the theme all depend on it.
     */
    val arguments = savedStateHandle.get<Arguments>("args")
        ?: throw IllegalStateException("PlaylistsFragment should only initialized with PlaylistsFragment.Arguments")
    /**
     * Set once in init; it exists only so that toolbarState can combine the arguments with the
     * stack size.
     */
    private val argumentsLive = MutableLiveData<Arguments>()

    /**
     * Holds a resolved color value, or null when the arguments carry no theme.
     */
    val themeColor = MutableLiveData<Int>()

    /**
     * Rebuilt when either the stack size or the arguments change; the title is the playlist name,
     * shown medium and centered.
     */
    val toolbarState: LiveData<AppToolbar.Configuration> = navigationStackSizeProvider.stackSize.combineLatest(
        argumentsLive
    ).mapLiveData { (stackSize, config) ->
        AppToolbar.Configuration(
            title = AppToolbar.Title(
                config.playlistName,
                style = AppToolbar.Title.TitleStyle.Medium,
                isCentered = true
            ),
            screen = NavTab.Playlists,
            navigationButton = if (stackSize > 1) {
                // A back arrow is shown only when more than one screen is stacked: a stack size of
                // 2 shows it, and a size of 1 gives no navigation button.
                AppToolbar.NavigationButton(
                    icon = AppToolbar.NavigationButton.NavigationIcon.ArrowLeft,
                    callback = ResetStateAction(this)
                )
            } else {
                null
            },
            isAssistantButton = config.showAssistantIcon,
            theme = when (config.theme) {
                // With no theme in the arguments, the toolbar theme is left unset; otherwise Light
                // and Dark map one to one.
                null -> null
                PlaylistListFragment.Theme.Light -> AppToolbar.Theme.Light
                PlaylistListFragment.Theme.Dark -> AppToolbar.Theme.Dark
            }
        )
    }

    init {
        loadSection(arguments)
        argumentsLive.value = arguments
        // colorRes is a resource id, so it is resolved through resourceProvider before it is
        // published to observers.
        themeColor.value = arguments.theme?.colorRes?.let { resourceProvider.getColor(it) }
    }

    /**
     * Takes Any because the click handler passes in Groupie items; anything that is not a
     * ComponentConfig is ignored, and each accepted selection gets a fresh player session id.
     */
    fun onItemSelected(item: Any) {
        (item as? ComponentConfig)?.let {
            playRequestEventBus.value = PlayRequest(
                it.playlistRequest,
                from = NavTab.Playlists,
                playerSessionId = uuidProvider.randomUuid(),
                payload = it
            )
        }
    }

    /**
     * Runs in the coroutine scope provided by BaseViewModel. isLoading is true while the request
     * is running, and loadCompleted fires at the end on both success and failure.
     */
    private fun loadSection(args: Arguments) {
        launch {
            isLoading.value = true
            when (val loadResult = getSection(
                SectionLoader.Params(
                    homeConfiguration = args.homeConfiguration,
                    sectionName = args.playlistName
                )
            )) {
                is Outcome.Success -> {
                    isLoading.value = false
                    // A success with null data publishes a null list, so observers of items must
                    // cope with null.
                    items.value = when (val section = loadResult.data) {
                        null -> null
                        else -> when (section.sectionType) {
                            // The Rounded and Horizontal mappers are told not to build a carousel;
                            // the other styles pass only the section.
                            LayoutStyle.RoundedHorizontal -> {
                                sectionItemToPlaylistItem.roundedMapper.createItems(
                                    section,
                                    showInCarousel = false
                                )
                            }
                            LayoutStyle.Single -> sectionItemToPlaylistItem.singleMapper.createItems(section)
                            LayoutStyle.Grid -> sectionItemToPlaylistItem.gridMapper.createItems(section)
                            LayoutStyle.Vertical -> sectionItemToPlaylistItem.verticalMapper.createItems(section)
                            LayoutStyle.Horizontal -> sectionItemToPlaylistItem.horizontalMapper.createItems(
                                section,
                                showInCarousel = false
                            )
                        }
                    }
                }
                is Outcome.Failure -> {
                    isLoading.value = false
                    // When shouldHandleErrors is true, the alert is shown on this screen; when it
                    // is false, the raw error goes to the shared bus for another observer to
                    // handle.
                    if (arguments.shouldHandleErrors) {
                        errorState.value = loadResult.error.toAlert(resourceProvider)
                    } else {
                        repositoryErrorEventBus.value = loadResult.error
                    }
                }
            }
            // Emitted after either branch, so observers can act on completion without checking the
            // outcome.
            loadCompleted.value = Unit
        }
    }

}
