/*
 * Builds the SDK's playback objects by direct constructor calls so that a test can hand them to a
 * MusicService through inject. Most objects share one HTTP client, one Gson instance, one
 * preference store, one local database and one player event flow, all built from the host's
 * context, dispatchers, tracker and player factory. Kotlin runs field initializers and the init
 * block in declaration order, so a field may only read fields declared above it. burstPlayer is
 * the exception: it is lazy and reached by the ad resolver through a lambda. Building the graph
 * also sets host.forward.
 */
package app.playback

import android.content.ComponentName
import analytics.logging.NoOpFirebaseLogger
import app.burst.bin.*
import app.coordinator.Coordinator
import app.coordinator.SettingsProvider
import app.core.factory.*
import app.data.burst.ListenedBurstRepositoryFactory
import app.di.core.RetrofitRunner
import app.di.core.bun.repository.*
import app.di.core.network.PlaylistSearchRepository
import app.di.core.network.VoiceSearchClient
import app.di.core2.AppSettingsMapper
import app.di.module.*
import app.feature.*
import app.lists.NamedListStore
import app.lists.SectionRepository
import app.lists.wrap.*
import app.media.browse.*
import app.model.AppBuildConfig
import app.model.AppConfiguration
import app.model.BuildType
import app.model.CarMode
import app.model.DeviceType
import app.norvinia.repository.NorviniaRepositoryImpl
import app.player.factory.module.*
import app.player.factory.provider.PresenterFactory
import app.player.factory.provider.SessionFactory
import app.player.state.MessageSender
import app.player.state.PlaybackState
import app.player.wiring.PlayerEventFlow
import app.repository.Marker2
import app.settings.SettingsFlows
import app.util.EventMarker
import app.util.HttpClient
import app.util.UuidProvider
import burst.share.expiry.ShareUrlExpiryPolicy
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.Clock
import com.norvinia.media.MusicService
import com.norvinia.media.session_connection.MediaSessionConnection
import ui.messages.mapper.PlayableItemMapper

/**
 * The SDK's playback objects joined as its component joins them for MusicService (the data layer as in
 * DataJobsTest, the local database for listened bursts), against the host's backend.
 */
class SdkGraph(val host: PlaybackHost) {
    private val context = host.context
    private val dispatchers = host.dispatchers
    /**
     * The same instance goes to the HTTP client factory as a supplier and to most repositories,
     * mappers and the media browser below.
     */
    val config = AppConfiguration("AndroidSDK", "token", "test.AlbumArtContentProvider", AppBuildConfig("0.2.21", "test", "15"), CarMode.Auto) { null }
    private val gson = PrettyGsonFactory().get()
    /**
     * This one client serves every API factory here, the voice search client and HttpClient; its
     * first supplier returns an empty list.
     */
    private val client = ConfiguredOkHttpClientFactory({ emptyList() }, { config }).get()
    private val experienceApi = NorviniaApiFactory({ client }, { gson }).get()
    private val topStoriesApi = NorviniaV2ApiFactory({ client }, { gson }).get()
    private val runner = RetrofitRunner()
    /**
     * One store shared by registration, event reporting, settings, promotion URLs and the playlist
     * use cases, so what one writes the others read within this graph.
     */
    private val prefs = DataJobsTest.MemoryPreferences()
    /**
     * Passed twice to the repository, once directly and once inside PostPreferenceResponseMapper,
     * so both preference responses go through the same mapper.
     */
    private val toInterestSettings = UserPreferenceResponseMapper(PreferenceResponseMapper(KeyResponseMapper()))
    private val userRepository = NorviniaRepositoryImpl(config, topStoriesApi, experienceApi, AiRouterApiFactory({ client }, { gson }).get(),
        runner, HttpClient(dispatchers, client), StringWrapMapper(), RegisterResponseMapper(), toInterestSettings,
        EventRequestMapper(gson, AdvertisementEventRequestMapper()), UserPreferenceRequestMapper(PreferenceRequestMapper(KeyRequestMapper())),
        PostPreferenceResponseMapper(toInterestSettings), AdvertisementMapper())
    private val device = app.util.DeviceTypeGetter { DeviceType.Auto }
    private val registerUser = UserCategoryUseCase(dispatchers, userRepository, UuidProvider(), prefs, device, host.tracker)
    /**
     * Loads the user from prefs and falls back on registerUser, so it depends on the registration
     * objects declared above it.
     */
    private val getUser = UserRegistrationLoader(dispatchers, prefs, registerUser)
    /**
     * This block must stay below userRepository, prefs and device: an initializer that reads a val
     * not yet initialized sees null. Reported sizes and modes are fixed: full player, 1080x1920,
     * foreground.
     */
    init {
        host.forward = playback.events.PlayerEventPublisher(device, NoOpFirebaseLogger(), PlayerEventReporter(dispatchers,
            userRepository, prefs, config, app.util.TimestampProvider(), { app.model.PlayerSize.Full }, { app.model.Size(1080, 1920) },
            app.util.LazyUuid(UuidProvider()), { app.model.UiMode.Foreground }, device, { null }, app.util.EventCategoryMapper()))
    }
    private val settingsProvider = SettingsProvider(runner, StorageApiFactory({ client }, { gson }).get(), AppSettingsMapper(), Coordinator(), prefs)
    /**
     * Every flag flow below returns this provider, so the promotion URL builder sees all three
     * flags as off.
     */
    private val off = app.model.ValueProvider { false }
    private val flags = object : SettingsFlows {
        override fun getEnabledFlow() = off
        override fun getActiveFlow() = off
        override fun getVisibleFlow() = off
    }
    /**
     * BurstMapper's error lambda rethrows, so a burst that fails to map makes the whole search
     * mapping fail.
     */
    private val playlistRepository = PlaylistSearchRepository(topStoriesApi, VoiceSearchClient(dispatchers, config, gson, client), runner,
        SearchResultMapper(BurstMapper(SourceMapper(), { throw it }, settingsProvider, PromoteUrlBuilder(flags, prefs), config)), QueryIdMapper())
    /**
     * Both lists are empty; the same instance is passed to the playlist use case, the favorite
     * combiner and twice to the section observer.
     */
    private val stores = DataJobsTest.Stores(emptyList(), emptyList())
    private val database = DatabaseFactory(AndroidDriverFactory { context }, SessionFactory(), PresenterFactory()).get()
    /**
     * Shared by the playlist use case, the section observer and RecordListenedBurstUseCase in
     * inject, all over the one database.
     */
    val listened = ListenedBurstRepositoryFactory({ dispatchers }, ListenedBurstQueriesFactory { database }).get()
    val playlistUseCase = PlaylistUseCase(dispatchers, ExperienceRequestUseCase(dispatchers, getUser, prefs, device),
        CheckLocationUseCase(dispatchers, ShareUrlExpiryPolicy(object : Marker2 {}, prefs), object : EventMarker {}),
        device, playlistRepository, listened, stores, host.tracker)
    private val itemMapper = ItemResponseToSectionItem(config, ImageResponseToSectionImage())
    private val sections = SectionObserver(dispatchers, SectionRepository(experienceApi, StorageApiFactory({ client }, { gson }).get(), runner,
        SectionsMapper(SectionResponseToSection(itemMapper)), itemMapper, { BuildType.Release }, NamedListStore()), stores, stores, listened)
    private val resources = ResourceProvider(context)
    private val analytics = DefaultAnalyticsCollector(Clock.DEFAULT)
    /**
     * The resolver receives burstPlayer as a lambda because burstPlayer needs queue, which needs
     * this player. The promote use case's last lambda throws IllegalStateException("no ads") if it
     * is ever invoked.
     */
    val player = host.player(AdvertisementUriResolver({ burstPlayer }, app.burst.bin.PromoteUserUseCase(dispatchers, userRepository, { error("no ads") })), analytics)
    val connection = MediaSessionConnection(context, ComponentName(context, MusicService::class.java))
    val queue = PlaybackQueueController(player, host.downloadQueue, host.tracker, connection)
    /**
     * The same flow goes to the tracker factory, burstPlayer and its state view model, and to the
     * service, so all of them observe one player.
     */
    private val playerEventFlow = PlayerEventFlow(player, dispatchers)
    private val trackerFactory = PlaybackTracker.TrackerFactory(dispatchers, playerEventFlow, analytics)
    private val metadataMapper = MediaItemMapper(context, dispatchers, config)
    private val thumbnails = ThumbnailRepository(context, dispatchers, config)
    /**
     * The lazy delegate builds the controller on first read, which is either inject or the ad
     * resolver. By then queue and every other argument exist.
     */
    internal val burstPlayer: PlaybackController by lazy {
        PlaybackController(dispatchers, playerEventFlow, trackerFactory, FavoriteBurstCombiner(dispatchers, playlistRepository, stores),
            PlayableItemMapper(resources), MediaItemLoader(metadataMapper), thumbnails, queue,
            PlaybackStateViewModel(dispatchers, playerEventFlow, MessageSender(dispatchers, player)))
    }
    val burstSource = MediaBrowserRepository(config, dispatchers, playlistUseCase, PlayableItemMapper(resources), metadataMapper, host.tracker,
        connection, BurstLookupUseCase(dispatchers, getUser, userRepository, playlistRepository), BrowsableItemMapper(resources), UuidProvider(),
        ObserveSectionsUseCase(dispatchers, sections), registerUser, PlaylistProvider(context, dispatchers, config, { }, device, AppContext(context)))
    val playbackState = PlaybackState()

    /** What the SDK's component injects into MusicService. */
    fun inject(service: MusicService) = service.apply {
        // Inside apply, unqualified names resolve to the service's properties. burstSource,
        // burstPlayer and playerEventFlow clash with the service's own, so they are read through
        // this@SdkGraph.
        mediaSessionConnection = connection
        exoPlayer = player
        musicPlaybackPreparer = MediaSessionPreparer(this@SdkGraph.burstSource, queue, MetadataToMediaItemMapper())
        burstSource = this@SdkGraph.burstSource
        // The notification builder and notificationManager each get their own
        // NotificationChannelHelper instance.
        notificationBuilder = NotificationBuilder(context, NotificationChannelHelper(context), thumbnails)
        notificationManager = NotificationChannelHelper(context)
        addListenedBurst = RecordListenedBurstUseCase(dispatchers, listened)
        // The tracker factory also serves as the service's listened-media observer factory.
        listenedMediaObserverFactory = trackerFactory
        burstPlayer = this@SdkGraph.burstPlayer
        playerEventFlow = this@SdkGraph.playerEventFlow
        playbackNotificationController = playbackState
    }
}
