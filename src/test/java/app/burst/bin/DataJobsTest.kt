/*
 * Runs the player's data jobs end to end under Robolectric. Each test builds a use case from real
 * mappers, repositories and Retrofit APIs and calls it against an in-process BackendServer, whose
 * URL is published through the BackendHost system property. JUnit makes a new instance per test,
 * so each test gets its own server and object graph: config and gson feed one OkHttp client, the
 * client feeds the API factories, and those feed the repositories the use cases wrap.
 * MemoryPreferences is state shared across that graph: registration writes the user id into it,
 * and later jobs such as event reporting read it back, so a test needing a user calls getUser
 * first. Stores replaces the local database with fixed listened and favourite ids, so results that
 * depend on them are predictable.
 */
package app.burst.bin

import app.api.ExperienceApi
import app.api.SectionsApi
import app.api.TopStoriesApi
import app.coordinator.Coordinator
import app.coordinator.SettingsProvider
import app.core.factory.AdvertisementMapper
import app.core.factory.BurstMapper
import app.core.factory.PromoteUrlBuilder
import app.core.factory.QueryIdMapper
import app.core.factory.SearchResultMapper
import app.core.factory.SourceMapper
import app.di.core.RetrofitRunner
import app.di.core.bin.ExperienceRepositoryImpl
import app.di.core.bin.html.Helper
import app.di.core.bin.html.HtmlBuilder
import app.di.core.bin.html.PlayerExperienceMapper
import app.di.core.bun.repository.AdvertisementEventRequestMapper
import app.di.core.bun.repository.EventRequestMapper
import app.di.core.bun.repository.KeyRequestMapper
import app.di.core.bun.repository.KeyResponseMapper
import app.di.core.bun.repository.PostPreferenceResponseMapper
import app.di.core.bun.repository.PreferenceRequestMapper
import app.di.core.bun.repository.PreferenceResponseMapper
import app.di.core.bun.repository.RegisterResponseMapper
import app.di.core.bun.repository.StringWrapMapper
import app.di.core.bun.repository.UserPreferenceRequestMapper
import app.di.core.bun.repository.UserPreferenceResponseMapper
import app.di.core.network.PlaylistSearchRepository
import app.di.core.network.VoiceSearchClient
import app.di.core2.AppSettingsMapper
import app.di.module.AiRouterApiFactory
import app.di.module.BackendHost
import app.di.module.ConfiguredOkHttpClientFactory
import app.di.module.NorviniaApiFactory
import app.di.module.NorviniaV2ApiFactory
import app.di.module.PrettyGsonFactory
import app.di.module.StorageApiFactory
import app.feature.ColorParser
import app.lists.NamedListStore
import app.lists.SectionRepository
import app.lists.wrap.ImageResponseToSectionImage
import app.lists.wrap.ItemResponseToSectionItem
import app.lists.wrap.SectionResponseToSection
import app.lists.wrap.SectionsMapper
import app.model.AppBuildConfig
import app.model.AppConfiguration
import app.model.AppDispatchers
import app.model.BuildType
import app.model.CarMode
import app.model.ContentUri
import app.model.Coordinates
import app.model.DeviceType
import app.model.FavoriteBurst
import app.model.ListenedBurst
import app.model.Outcome
import app.model.PlatformType
import app.model.PlayHistoryItem
import app.model.PlayerMode
import app.model.PlayerSize
import app.model.PlayerSettings
import app.model.Playlist
import app.model.Playlist.PlaylistRequest
import app.model.RepositoryError
import app.model.SettingsTab
import app.model.Size
import app.model.UiEvent
import app.model.UiMode
import app.norvinia.repository.NorviniaRepositoryImpl
import app.repository.Marker2
import app.repository.PlaylistRepository
import app.repository.RayRepository
import app.repository.TrackRepository
import app.settings.SettingsFlows
import app.settings2.SettingsStore
import app.settings2.BurstShareUrlProvider
import app.settings.handle.ShortenerResponseMapper
import app.util.EventCategoryMapper
import app.util.EventMarker
import app.util.EventTracker
import app.util.HttpClient
import app.util.LazyUuid
import app.util.TimestampProvider
import app.util.UuidProvider
import burst.share.expiry.ShareUrlExpiryPolicy
import com.google.gson.JsonObject
import com.jakewharton.threetenabp.AndroidThreeTen
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import norvinia.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime

/**
 * The data jobs of the player SDK, each through its use case and repositories, against the backend replacement in
 * stubs/ started in-process on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    /**
     * Field initialisers run in declaration order, so the property holds the server URL and
     * ThreeTen is initialised before any factory or mapper below is built.
     */
    private val server = BackendServer(File("stubs/backend/data.json")).start().also {
        System.setProperty(BackendHost.PROPERTY, it.url)
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
    }
    private val dispatchers = AppDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Unconfined)
    /**
     * The first argument reappears in the expected values below: as utm_source and ref in share
     * URLs, and as the application key in the error report; the version string also shows up in
     * that report.
     */
    private val config = AppConfiguration("AndroidSDK", "token", "test.AlbumArtContentProvider",
        AppBuildConfig("0.2.21", "test", "15"), CarMode.Auto) { null }
    private val gson = PrettyGsonFactory().get()
    /**
     * Every API below shares this one client and the one gson instance.
     */
    private val client = ConfiguredOkHttpClientFactory({ emptyList() }, { config }).get()
    private val experienceApi: ExperienceApi = NorviniaApiFactory({ client }, { gson }).get()
    internal val topStoriesApi: TopStoriesApi = NorviniaV2ApiFactory({ client }, { gson }).get()
    private val sectionsApi: SectionsApi = StorageApiFactory({ client }, { gson }).get()
    internal val runner = RetrofitRunner()
    private val prefs = MemoryPreferences()
    /**
     * The same mapper goes into both the user-preference response mapper and
     * PostPreferenceResponseMapper, so preferences read and preferences saved are mapped alike.
     */
    private val toInterestSettings = UserPreferenceResponseMapper(PreferenceResponseMapper(KeyResponseMapper()))
    internal val userRepository = NorviniaRepositoryImpl(config, topStoriesApi, experienceApi,
        AiRouterApiFactory({ client }, { gson }).get(), runner, HttpClient(dispatchers, client), StringWrapMapper(),
        RegisterResponseMapper(), toInterestSettings, EventRequestMapper(gson, AdvertisementEventRequestMapper()),
        UserPreferenceRequestMapper(PreferenceRequestMapper(KeyRequestMapper())), PostPreferenceResponseMapper(toInterestSettings),
        AdvertisementMapper())
    /**
     * A dynamic proxy stands in for EventTracker: every method call answers null, so tracking does
     * nothing without a hand-written implementation.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, _, _ -> null } as EventTracker
    private val device = app.util.DeviceTypeGetter { DeviceType.Mobile }
    /**
     * Kept separately from getUser because the preference test calls its updateCategories
     * directly.
     */
    private val registerUser = UserCategoryUseCase(dispatchers, userRepository, UuidProvider(), prefs, device, tracker)
    /**
     * Wraps registration with the preferences, so a user id stored by one call can be found by the
     * next.
     */
    internal val getUser = UserRegistrationLoader(dispatchers, prefs, registerUser)
    private val settingsProvider = SettingsProvider(runner, sectionsApi, AppSettingsMapper(), Coordinator(), prefs)
    /**
     * A single provider answering false serves as all three flags of the SettingsFlows object
     * below.
     */
    private val off = app.model.ValueProvider { false }
    private val flags = object : SettingsFlows {
        override fun getEnabledFlow() = off
        override fun getActiveFlow() = off
        override fun getVisibleFlow() = off
    }
    /**
     * The second argument rethrows whatever it receives, so any error handed to it fails the test
     * instead of being swallowed.
     */
    private val burstMapper = BurstMapper(SourceMapper(), { throw it }, settingsProvider, PromoteUrlBuilder(flags, prefs), config)
    private val playlistRepository = PlaylistSearchRepository(topStoriesApi, VoiceSearchClient(dispatchers, config, gson, client),
        runner, SearchResultMapper(burstMapper), QueryIdMapper())
    /**
     * These ids are exactly what the RecentlyPlayed and Favorites requests must return, which
     * shows that those playlists come from Stores and not from the backend.
     */
    private val listened = listOf("b-sport-1", "b-tech-1")
    private val favorites = listOf("b-weather-1")
    private val stores = Stores(listened, favorites)
    /**
     * Stores fills two repository roles here; the experience-request use case reaches the user
     * through getUser.
     */
    internal val playlistUseCase = PlaylistUseCase(dispatchers, ExperienceRequestUseCase(dispatchers, getUser, prefs, device),
        CheckLocationUseCase(dispatchers, ShareUrlExpiryPolicy(object : Marker2 {}, prefs), object : EventMarker {}),
        device, playlistRepository, stores, stores, tracker)
    internal val experienceRepository = ExperienceRepositoryImpl(experienceApi, runner, config, HtmlBuilder(),
        PlayerExperienceMapper(ColorParser(), Helper()))
    private val itemMapper = ItemResponseToSectionItem(config, ImageResponseToSectionImage())
    /**
     * Stores serves as the listened, favourite and play-history repository at once, so the home
     * sections show Recently Played, Favorites and History built from its fixed lists.
     */
    private val sectionObserver = SectionObserver(dispatchers, SectionRepository(experienceApi, sectionsApi, runner,
        SectionsMapper(SectionResponseToSection(itemMapper)), itemMapper, { BuildType.Release }, NamedListStore()), stores, stores, stores)

    @After
    fun stop() {
        // Stopping the server and clearing the property keeps the next test instance from seeing
        // this one's URL.
        server.stop()
        System.clearProperty(BackendHost.PROPERTY)
    }

    @Test
    fun loadsAnExperienceAndMapsAnUnknownIdToNotFound() = runBlocking {
        val experience = GetExperienceUseCase(dispatchers, experienceRepository)(GetExperienceUseCase.Params("AndroidSDK", "exp-news"))
        experience as Outcome.Success
        assertEquals(PlayerMode.MiniMode("mini"), experience.data.playerSettings.mode)
        assertEquals(PlayerSettings.Theme.Dark, experience.data.playerSettings.theme)
        assertEquals(PlaylistRequest.createCategory(id = "News", mediaName = "News"), experience.data.request)
        val unknown = GetExperienceUseCase(dispatchers, experienceRepository)(GetExperienceUseCase.Params("AndroidSDK", "nope"))
        // An id the backend doesn't know comes back as a NotFound failure, not as an exception.
        assertEquals(Outcome.Failure(RepositoryError.ApiError.NotFound), unknown)
    }

    @Test
    fun loadsTheHomeSectionsAndASectionsItems() = runBlocking {
        val sections = ObserveSectionsUseCase(dispatchers, sectionObserver)(PlatformType.Mobile) as Outcome.Success
        // Recently Played and Favorites show as their stores hold bursts; History holds the stored play history.
        assertEquals(listOf("Top Stories", "For you", "History"), sections.data.map { it.title })
        assertEquals(listOf("Recently Played", "Favorites", "My Feed"), sections.data[1].items.map { it.name })
        assertEquals(listOf("Morning news"), sections.data[2].items.map { it.name })
        // The section is looked up by its title on the given platform.
        val top = SectionLoader(dispatchers, sectionObserver)(SectionLoader.Params(PlatformType.Mobile, "Top Stories")) as Outcome.Success
        // Items come from the section's itemsContentURL; the inactive Technology item is dropped.
        assertEquals(listOf("News", "Sports"), top.data!!.items.map { it.name })
        // The URL request carries the server's own address, so the expected value is built from
        // server.url.
        assertEquals(PlaylistRequest.Url("News", "${server.url}/v2/topstories/category?category=News", "News", true,
            "${server.url}/share/playlist/1", "1"), top.data!!.items[0].playlistRequest)
        // Sharing appends utm_source and ref, both set to the application key from config, to the
        // section's share URL.
        assertEquals("${server.url}/share/playlist/1?utm_source=AndroidSDK&ref=AndroidSDK", top.data!!.items[0].shareUrl)
    }

    @Test
    fun loadsAPlaylistForEachRequestKind() = runBlocking {
        // Stored before the loop; MemoryPreferences hands the coordinates out through getFilter to
        // any job that reads a location.
        prefs.coordinates = Coordinates(52.1, 21.0, ZonedDateTime.now())
        // Each pair maps one request kind to the burst ids expected, in order; request kinds made
        // without ids are expected to give an empty playlist rather than a failure.
        val expected = listOf(
            PlaylistRequest.Search("tram") to listOf("b-news-2"),
            PlaylistRequest.Url("News", "${server.url}/v2/topstories/category?category=News") to listOf("b-news-1", "b-news-2"),
            PlaylistRequest.createCategory("Sports") to listOf("b-sport-1"),
            PlaylistRequest.createTopStories() to listOf("b-news-1", "b-news-2", "b-sport-1", "b-tech-1", "b-weather-1", "b-traffic-1"),
            PlaylistRequest.createSettings("settings-morning", "Morning") to listOf("b-news-1", "b-news-2", "b-weather-1"),
            PlaylistRequest.Media("Personalized List", "Personalized List", SettingsTab.Category, false, null) to listOf("b-news-1", "b-news-2"),
            PlaylistRequest.Media("Recently Played", "Recently Played", SettingsTab.Category, false, null) to listOf(),
            PlaylistRequest.createPersonalized(playlistId = "7") to listOf("b-news-1", "b-news-2", "b-sport-1", "b-tech-1", "b-weather-1", "b-traffic-1"),
            PlaylistRequest.Source("202") to listOf("b-sport-1"),
            PlaylistRequest.UserGenerated("ug-1") to listOf("b-news-2", "b-weather-1"),
            PlaylistRequest.Account("acc-1") to listOf("b-tech-1", "b-sport-1"),
            PlaylistRequest.FromBurstIds(listOf("b-traffic-1", "b-news-1"), "Picked", "b-traffic-1") to listOf("b-traffic-1", "b-news-1"),
            PlaylistRequest.WeatherTraffic("Commute") to listOf("b-weather-1", "b-traffic-1"),
            PlaylistRequest.RecentlyPlayed("Recently") to listened,
            PlaylistRequest.Favorites("Liked") to favorites,
            PlaylistRequest.ByteData("snow".toByteArray(), "Voice") to listOf("b-weather-1"),
            PlaylistRequest.SourceId() to listOf(),
            PlaylistRequest.ShowId() to listOf(),
            PlaylistRequest.FromBurstId() to listOf(),
            PlaylistRequest.VoiceSearch() to listOf(),
        )
        // All requests run against the same user, preferences and server, one after another.
        for ((request, ids) in expected) {
            val outcome = playlistUseCase(PlaylistUseCase.Params(request, "session"))
            // The message names the request and its outcome, so a failure shows which kind broke
            // and the error it returned.
            assertTrue("$request gave $outcome", outcome is Outcome.Success)
            assertEquals("$request", ids, (outcome as Outcome.Success).data.bursts.map { it.id })
        }
        // no placeholder images, neither from the backend nor stored: a burst without images maps with none
        val noPlaceholders = object : app.repository.ProfileRepository {
            override fun getRemoteUris() = emptyList<app.model.ContentUri.RemoteUri>()
            override fun getShareTexts() = settingsProvider.shareTexts
        }
        // A response built by hand and mapped directly through toBurst, without a playlist call.
        val bare = com.norvinia.data.network.models.BurstsResponse("b-1", "Bare", "2026-12-16T07:00:00Z[UTC]", 12.0, null, 0,
            null, com.norvinia.data.network.models.SourceResponse("Desk", "Radio", "Desk", "1", "2", null, 0.0, null),
            com.norvinia.data.network.models.ContentUrlsResponse("${server.url}/a.mp3", null, emptyList(), "${server.url}/b-1"), null, null)
        // With no remote URIs from the profile, the burst maps with an empty image list.
        assertEquals(emptyList<Any>(), BurstMapper(SourceMapper(), { throw it }, noPlaceholders, PromoteUrlBuilder(flags, prefs), config)
            .toBurst(bare, 1L, PlaylistRequest.Search("tram")).imageUris)
    }

    @Test
    fun registersAUserAndReadsAndSavesInterestPreferences() = runBlocking {
        // The first call registers a new user against the backend.
        val user = (getUser() as Outcome.Success).data
        // prefs.title reads userId, which only setLabel writes, so this confirms that registration
        // stored the id through setLabel.
        assertEquals(user.userId, prefs.title)
        // A second call must give an equal user.
        assertEquals(user, (getUser() as Outcome.Success).data)
        val refresh = LoadUserProfileUseCase(dispatchers, getUser, userRepository)
        val settings = (refresh() as Outcome.Success).data
        // The backend's stored preferences start with only News selected.
        assertEquals(listOf("News"), settings.categories.flatMap { it.keys }.filter { it.selected }.map { it.key })
        // Copies every category, setting selected to true only on the key named Sports and false
        // on every other key.
        val sportsOnly = settings.copy(categories = settings.categories.map { category ->
            category.copy(keys = category.keys.map { it.copy(selected = it.key == "Sports") })
        })
        // Saves through the registration use case; the refresh below then reads the saved state
        // back from the server.
        registerUser.updateCategories(user, sportsOnly)
        val saved = (refresh() as Outcome.Success).data
        assertEquals(listOf("Sports"), saved.categories.flatMap { it.keys }.filter { it.selected }.map { it.key })
    }

    @Test
    fun addsAndRemovesAKeyword() = runBlocking {
        // The boolean in Params tells the use case whether the keyword is already selected: false
        // goes to the save use case and adds it, true goes to the delete use case and removes it,
        // as the assertions below show.
        val keywords = KeywordSelectionUseCase(dispatchers, SaveUserUseCase(dispatchers, getUser, userRepository),
            DeleteKeywordUseCase(dispatchers, getUser, userRepository))
        // Each first() call below reads the selection as it stands at that moment.
        val selected = UserFavoritesUseCase(dispatchers, userRepository).getFlow()
        assertEquals(Outcome.Success(Unit), keywords(KeywordSelectionUseCase.Params("Snow", false)))
        assertEquals(setOf("News", "Snow"), selected.first())
        assertEquals(Outcome.Success(Unit), keywords(KeywordSelectionUseCase.Params("Snow", true)))
        assertEquals(setOf("News"), selected.first())
    }

    @Test
    fun sendsAPlayerEvent() = runBlocking {
        // Registers a user first, so the event carries an id in its userId field.
        getUser()
        val playlist = (playlistUseCase(PlaylistUseCase.Params(PlaylistRequest.createTopStories(), "s1")) as Outcome.Success).data
        // Player size, screen size and UI mode are fixed lambdas, so the event's playerType and
        // screenSize are known in advance.
        val reporter = PlayerEventReporter(dispatchers, userRepository, prefs, config, TimestampProvider(), { PlayerSize.Full },
            { Size(1080, 1920) }, LazyUuid(UuidProvider()), { UiMode.Foreground }, device, { null }, EventCategoryMapper())
        // Targets the second burst of top stories, b-news-2; the 3000 passed here is reported
        // below as 3.0 for positionInBurst.
        val thumbsUp = UiEvent.BurstEvent.SimpleEvent(UiEvent.BurstEvent.SimpleEvent.SimpleEventType.ThumbsUp, "mini", "now",
            UiEvent.BurstEvent.BurstPayload(playlist.bursts[1], playlist, true, 3000, null, null))
        assertEquals(Outcome.Success(Unit), reporter(PlayerEventReporter.Event.PlayerEvent(thumbsUp)))
        // single() also asserts that exactly one event reached the server.
        val (query, event) = server.events.single()
        assertEquals(mapOf("logLevel" to "event", "name" to "thumbsUp"), query)
        // Screen size is sent as width and height joined by a star, 1080*1920.
        assertEquals(listOf(prefs.title, "b-news-2", "Full", "channel", "Top Stories", "1080*1920"),
            listOf("userId", "burstId", "playerType", "actionType", "playlistName", "screenSize").map { event[it].asString })
        // audioState arrives as a JSON string inside the event, so it is parsed a second time.
        assertEquals(3.0, gson.fromJson(event["audioState"].asString, JsonObject::class.java)["positionInBurst"].asDouble, 0.0)
    }

    @Test
    fun getsABurstsShareUrl() = runBlocking {
        // A search for derby yields exactly one burst, b-sport-1.
        val burst = (playlistUseCase(PlaylistUseCase.Params(PlaylistRequest.Search("derby"), "s")) as Outcome.Success).data.bursts.single()
        val shareUrls = BurstUrlUseCase(dispatchers, BurstShareUrlProvider(topStoriesApi, runner, SettingsStore(), ShortenerResponseMapper()))
        val shortUrl = (shareUrls(BurstUrlUseCase.Params(burst)) as Outcome.Success<*>).data as app.model.BurstShareUrl
        val connection = URL(shortUrl.shortUrl).openConnection() as HttpURLConnection
        // Redirects are turned off so the 302 and its Location header can be checked instead of
        // being followed.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        // The short URL resolves to the burst's share page, with the burst id and the application
        // key as query parameters.
        assertEquals("${server.url}/share/burst/b-sport-1?burstId=b-sport-1&utm_source=AndroidSDK", connection.getHeaderField("Location"))
    }

    @Test
    fun reportsAnError() = runBlocking {
        // The second parameter is left null; the report text below holds the key, the description
        // and the version.
        val outcome = LogExperienceUseCase(dispatchers, experienceRepository)(
            LogExperienceUseCase.Params("AndroidSDK", null, "Playback failed", "0.2.21"))
        assertEquals(Outcome.Success(Unit), outcome)
        val (query, text) = server.errorReports.single()
        assertEquals("Error from Android SDK", query["subject"])
        // The report body joins labelled fields, each closed by an HTML line break.
        assertEquals("Application Key: AndroidSDK<br/>Error description: Playback failed<br/>SDK version: 0.2.21<br/>", text)
    }

    /** The device's stored preferences, in memory. */
    class MemoryPreferences : app.settings.PlayerSettings {
        /**
         * getTitle returns this field, and only setLabel writes it.
         */
        private var userId: String? = null
        /**
         * setTitle writes this field, and getDescription reads it back.
         */
        private var deviceId: String? = null
        /**
         * Public so a test can set a location, which getFilter returns.
         */
        var coordinates: Coordinates? = null
        override fun isEnabled() = false
        override fun getDescription() = deviceId
        override fun isHidden() = false
        override fun getTitle() = userId
        override fun setTitle(title: String?) { deviceId = title }
        override fun getItems() = app.feature.ThumbnailRepository.categoryImages // the device store's default
        override fun getKey() = "playlist"
        override fun getType() = "burst"
        override fun getFilter() = coordinates
        override fun setLabel(label: String?) { userId = label }
        override fun setAutoPlay(autoPlay: Boolean) {}
    }

    /** The local database's stores, as fixed lists. */
    class Stores(private val listened: List<String>, private val favorites: List<String>) : TrackRepository, RayRepository, PlaylistRepository {
        /**
         * All saves are no-ops, so each observe flow always emits its fixed list, whatever has
         * been saved.
         */
        override suspend fun saveTrack(listenedBurst: ListenedBurst) {}
        /**
         * Each id doubles as the burst's name, with a fixed duration of 1 and the current time as
         * its date.
         */
        override fun observeTracks(): Flow<List<ListenedBurst>> = flowOf(listened.map { ListenedBurst(it, it, "", 1, ZonedDateTime.now()) })
        override suspend fun renameRay(name: String) {}
        /**
         * Answers true without storing anything.
         */
        override suspend fun saveRay(favoriteBurst: FavoriteBurst) = true
        override fun observeRays(): Flow<List<FavoriteBurst>> = flowOf(favorites.map { FavoriteBurst(it, it, "", 1) })
        override suspend fun savePlaylist(playHistoryItem: PlayHistoryItem) {}
        /**
         * One history entry named Morning news, which the home sections show under History.
         */
        override fun observePlaylists(): Flow<List<PlayHistoryItem>> = flowOf(listOf(PlayHistoryItem("9", "Morning news", null,
            ZonedDateTime.now(), PlaylistRequest.createTopStories(), null, null, true)))
    }
}
