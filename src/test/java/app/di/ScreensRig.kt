/*
 * Builds the dependencies of the home feed and playlists screens by hand against an in-process
 * BackendServer, and hands them to fragments through InjectorHolder. The constructor starts the
 * server, publishes its URL through the BackendHost property and installs an injector, which gives
 * every BaseFragment a ViewModelFactory over the creators map. show makes a fresh activity, sets
 * the fragment as the navigator's root and drives the main looper until the fragment is resumed
 * and ready; waitUntil does the polling. Play history lives in an in-memory StateFlow, so the
 * screens can save and observe it. stop must run after each test: it removes the injector, stops
 * the server and clears the property.
 */
package app.di

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.api.SectionsApi
import app.burst.bin.AppSettingsLoader
import app.burst.bin.DataJobsTest
import app.burst.bin.PlayHistoryHandler
import app.burst.bin.SectionLoader
import app.burst.bin.SectionObserver
import app.coordinator.Coordinator
import app.coordinator.SettingsProvider
import app.di.core.RetrofitRunner
import app.di.core2.AppSettingsMapper
import app.di.factory.GridItemMapper
import app.di.factory.HorizontalCarouselMapper
import app.di.factory.HorizontalItemMapper
import app.di.factory.RoundedCarouselMapper
import app.di.factory.RoundedItemMapper
import app.di.factory.SectionFactory
import app.di.factory.SectionMappers
import app.di.factory.SingleItemMapper
import app.di.factory.VerticalItemMapper
import app.di.module.BackendHost
import app.di.module.ConfiguredOkHttpClientFactory
import app.di.module.NorviniaApiFactory
import app.di.module.PrettyGsonFactory
import app.di.module.StorageApiFactory
import app.di.modules.InjectorHolder
import app.di.modules.ViewModelCreator
import app.di.modules.ViewModelFactory
import app.di.viewmodel.PlaylistsViewModel
import app.feature.ResourceProvider
import app.navigation.FragmentHost
import app.navigation.FragmentNavigator
import app.feature.SingleLiveEvent
import app.feature.UrlOpener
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
import app.model.PlayHistoryItem
import app.model.PlayRequest
import app.model.RepositoryError
import app.model.SectionBase
import app.repository.PlaylistRepository
import app.util.EventTracker
import app.util.UuidProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import com.norvinia.norvinia_player.home.UpdatableNavigationStackSizeProvider
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import norvinia.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's screens joined as the DI joins them, against the backend replacement on a free port: view models built
 * by their constructors from the SDK's own classes, handed to the fragments through InjectorHolder.
 */
class ScreensRig(data: String = "stubs/backend/data.json") {
    /**
     * Initialisers run in order, so the property is set before the API factories below are built.
     */
    val server = BackendServer(File(data)).start().also { System.setProperty(BackendHost.PROPERTY, it.url) }
    val context = RuntimeEnvironment.getApplication().also { AndroidThreeTen.init(it) }
    /**
     * Dispatchers.Main runs on the main looper under Robolectric, so work sent there only runs
     * when waitUntil idles that looper.
     */
    val dispatchers = AppDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)
    val config = AppConfiguration("AndroidSDK", "token", "test.AlbumArtContentProvider",
        AppBuildConfig("0.2.21", "test", "15"), CarMode.Auto) { null }
    private val gson = PrettyGsonFactory().get()
    private val client = ConfiguredOkHttpClientFactory({ emptyList() }, { config }).get()
    val experienceApi = NorviniaApiFactory({ client }, { gson }).get()
    val sectionsApi: SectionsApi = StorageApiFactory({ client }, { gson }).get()
    val runner = RetrofitRunner()
    /**
     * The same in-memory preferences the data-job tests use.
     */
    val prefs = DataJobsTest.MemoryPreferences()
    val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, _, _ -> null } as EventTracker
    val stores = HistoryStore()
    private val itemMapper = ItemResponseToSectionItem(config, ImageResponseToSectionImage())
    /**
     * The playlist-history role goes to the mutable store, while the listened and favourite roles
     * go to its fixed lists.
     */
    val sectionObserver = SectionObserver(dispatchers, SectionRepository(experienceApi, sectionsApi, runner,
        SectionsMapper(SectionResponseToSection(itemMapper)), itemMapper, { BuildType.Release }, NamedListStore()),
        stores, stores.lists, stores.lists)
    val sectionFactory = SectionFactory(GridItemMapper(), SingleItemMapper(), VerticalItemMapper(),
        RoundedCarouselMapper(RoundedItemMapper()), HorizontalCarouselMapper(HorizontalItemMapper()))
    /**
     * These events are shared by both view models, so a test reads navigations, play requests and
     * errors here, whichever screen caused them.
     */
    val navigationEvents = SingleLiveEvent<SectionBase>()
    val playRequests = SingleLiveEvent<PlayRequest>()
    val repositoryErrors = SingleLiveEvent<RepositoryError>()
    val stackSize = UpdatableNavigationStackSizeProvider()
    val shareTexts = AppSettingsLoader(dispatchers, SettingsProvider(runner, sectionsApi, AppSettingsMapper(), Coordinator(), prefs))

    /**
     * Each creator builds a new view model from the rig's shared objects whenever the factory asks
     * for that class.
     */
    private val creators = mutableMapOf<Class<out ViewModel>, ViewModelCreator<out ViewModel>>(
        HomeFeedViewModel::class.java to ViewModelCreator { handle ->
            HomeFeedViewModel(dispatchers, navigationEvents, playRequests, repositoryErrors, ResourceProvider(context),
                sectionObserver, sectionFactory, tracker, PlayHistoryHandler(dispatchers, stores), UrlOpener(context),
                shareTexts, SectionDispatcher(dispatchers, tracker), UuidProvider(), handle)
        },
        PlaylistsViewModel::class.java to ViewModelCreator { handle ->
            PlaylistsViewModel(dispatchers, stackSize, playRequests, navigationEvents, repositoryErrors, ResourceProvider(context),
                SectionLoader(dispatchers, sectionObserver), SectionMappers(GridItemMapper(), SingleItemMapper(),
                    RoundedItemMapper(), VerticalItemMapper(), HorizontalItemMapper()), UrlOpener(context), tracker, shareTexts,
                PlayHistoryHandler(dispatchers, stores), UuidProvider(), handle)
        })

    init {
        // Each fragment being injected gets a lazily built factory over the creators; a
        // FeedFragment also gets the stub tracker, and other targets are left as they are.
        InjectorHolder.injector = dagger.android.AndroidInjector<Any> { target ->
            (target as? app.base.BaseFragment)?.factory = dagger.Lazy { ViewModelFactory(creators, emptyMap()) }
            (target as? FeedFragment)?.logger = tracker
        }
    }

    /** Shows the fragment as the first of an activity's fragment stack and waits until [ready] holds for it. */
    fun <F : Fragment> show(fragment: F, ready: (F) -> Boolean = { true }): F {
        // setup() takes the activity through its lifecycle to resumed, so the fragment can be
        // attached at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A new navigator for each shown fragment, kept in the property below; its stack-size
        // changes go to the provider the playlists view model reads.
        navigator = FragmentNavigator(object : FragmentHost {
            override fun getSupportFragmentManager() = activity.supportFragmentManager
            override fun getContainer() = android.R.id.content
        }).apply { setStackSizeListener { this@ScreensRig.stackSize.setStackSize(it) } }
        navigator.setRootFragment(fragment, false)
        waitUntil { fragment.isResumed && ready(fragment) }
        return fragment
    }

    lateinit var navigator: FragmentNavigator

    fun waitUntil(condition: () -> Boolean) {
        // Gives up after ten seconds.
        val end = System.currentTimeMillis() + 10_000
        do {
            // Runs all pending main-looper work before each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The short sleep gives work on background threads time to finish and post back.
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        // Ends the test with a timeout instead of letting it hang.
        throw AssertionError("timed out")
    }

    fun stop() {
        // Cleared so later fragments are not injected from this rig's objects.
        InjectorHolder.injector = null
        server.stop()
        System.clearProperty(BackendHost.PROPERTY)
    }

    /** The play history as the database keeps it; the listened and favourite bursts as fixed lists. */
    class HistoryStore : PlaylistRepository {
        /**
         * Fixed listened and favourite ids, used for the section observer's other two roles.
         */
        val lists = DataJobsTest.Stores(listOf("b-sport-1"), listOf("b-weather-1"))
        val history = MutableStateFlow(listOf<PlayHistoryItem>())
        /**
         * Appends without removing duplicates; setting the value makes every observer receive the
         * new list.
         */
        override suspend fun savePlaylist(playHistoryItem: PlayHistoryItem) { history.value = history.value + playHistoryItem }
        override fun observePlaylists() = history
    }

    companion object {
        /** The texts shown under [view], in layout order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
