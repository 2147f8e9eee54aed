/*
 * Robolectric tests of the mini player and the full player screen. Their view models are built
 * from the SDK's use cases over DataJobsTest's repositories and ScreensRig's dispatchers, context
 * and event flows. They are handed out by an injector set on InjectorHolder before any screen is
 * shown. TestPlayer stands in for PlaybackController: the tests set its queue, status, state and
 * ad flows to drive what the screens show, and read its calls list to see what the screens asked
 * of it. tracked and favorites are CopyOnWriteArrayLists, so the test thread can read them while
 * other threads add to them.
 */
package app.player.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import app.base.BaseActivity
import app.base.BaseFragment
import app.burst.bin.BurstUrlUseCase
import app.burst.bin.DataJobsTest
import app.burst.bin.DeleteKeywordUseCase
import app.burst.bin.FavoriteBurstUseCase
import app.burst.bin.GetExperienceUseCase
import app.burst.bin.KeywordSelectionUseCase
import app.burst.bin.PlaylistUseCase
import app.burst.bin.RemoveFavoriteUseCase
import app.burst.bin.SaveUserUseCase
import app.burst.bin.UserFavoritesUseCase
import app.di.ScreensRig
import app.di.modules.InjectorHolder
import app.di.modules.ViewModelCreator
import app.di.modules.ViewModelFactory
import app.feature.PlaybackController
import app.feature.PlaybackController.PlaybackStatus
import app.feature.ResourceProvider
import app.feature.ThemeColorStore
import app.feature.UrlOpener
import app.model.Burst
import app.model.FavoriteBurst
import app.model.MediaUri
import app.model.Outcome
import app.model.PlaybackExperience
import app.model.Playlist
import app.model.PromoteData
import app.model.Section2
import app.player.binding.PlayerScreenBinding
import app.player.viewmodel.ShareItemFactory
import app.repository.RayRepository
import app.settings.handle.ShortenerResponseMapper
import app.settings2.BurstShareUrlProvider
import app.settings2.SettingsStore
import app.share.model.ShareItem
import app.ui.chip.ChipView
import app.util.EventTracker
import com.norvinia.norvinia_player.MiniPlayer
import com.norvinia.norvinia_player.MiniPlayerViewModel
import com.norvinia.norvinia_player.NorviniaPlayer
import com.norvinia.norvinia_player.PlayerActivity
import com.norvinia.norvinia_player.home.HomeNavigationController
import com.norvinia.player.custom_views.MiniPlayerView
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import music.analytics.events.PopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.norvinia.norvinia_player.R
import org.robolectric.Shadows.shadowOf

/** The mini and full players, their view models built from the SDK's classes against the backend replacement; the
 * player is the interface's test double below, its flows set by the test and its controls recorded. */
@RunWith(RobolectricTestRunner::class)
class FullPlayerTest {
    private val data = DataJobsTest()
    private val rig = ScreensRig()
    private val player = TestPlayer()
    private val tracked = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val favorites = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * JUnit builds a new instance for each test, so the top-stories playlist is fetched again
     * before each one. If the use case returns anything but Outcome.Success, the cast throws
     * ClassCastException and construction fails.
     */
    private val playlist = runBlocking {
        (data.playlistUseCase(PlaylistUseCase.Params(Playlist.PlaylistRequest.createTopStories(), "s")) as Outcome.Success).data
    }
    private val bursts = playlist.bursts

    init {
        val d = rig.dispatchers
        val resources = ResourceProvider(rig.context)
        // A dynamic proxy: every EventTracker call appends the method's name and returns null. It
        // therefore suits only methods whose result is void or ignored; a primitive return type
        // would throw on the null.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, m, _ -> tracked += m.name; null }
            as EventTracker
        // saveRay records the id, but observeRays always emits an empty list, so what the screens
        // see of favorites never reflects a save.
        val store = object : RayRepository {
            override suspend fun renameRay(name: String) {}
            override suspend fun saveRay(favoriteBurst: FavoriteBurst) = favorites.add(favoriteBurst.id)
            override fun observeRays() = flowOf(emptyList<FavoriteBurst>())
        }
        // Only these two view model classes have creators; the factory is built with them and an
        // empty second map.
        val creators = mapOf<Class<out ViewModel>, ViewModelCreator<out ViewModel>>(
            FullPlayerViewModel::class.java to ViewModelCreator { _ ->
                FullPlayerViewModel(d, rig.playRequests, rig.navigationEvents, resources, player, rig.shareTexts,
                    ShareItemFactory(resources), tracker, UrlOpener(rig.context),
                    KeywordSelectionUseCase(d, SaveUserUseCase(d, data.getUser, data.userRepository),
                        DeleteKeywordUseCase(d, data.getUser, data.userRepository)), rig.prefs, FavoriteBurstUseCase(d, store),
                    RemoveFavoriteUseCase(d, store), UserFavoritesUseCase(d, data.userRepository),
                    BurstUrlUseCase(d, BurstShareUrlProvider(data.topStoriesApi, data.runner, SettingsStore(), ShortenerResponseMapper())),
                    ThemeColorStore())
            },
            MiniPlayerViewModel::class.java to ViewModelCreator { _ -> MiniPlayerViewModel(d) })
        // Every injection builds a new lazy factory over the same creators. A target matching
        // several of the casts gets each assignment. Both navigation buses are
        // rig.navigationEvents, which the first test reads directly.
        InjectorHolder.injector = dagger.android.AndroidInjector<Any> { target ->
            val factory = dagger.Lazy { ViewModelFactory(creators, emptyMap()) }
            (target as? BaseFragment)?.factory = factory
            (target as? BaseActivity)?.factory = factory
            (target as? MiniPlayer)?.navigationEventBus = rig.navigationEvents
            (target as? PlayerActivity)?.navigationEventBus = rig.navigationEvents
        }
    }

    /**
     * The rig stops before the data layer.
     */
    @After
    fun stop() {
        rig.stop()
        data.stop()
    }

    @Test
    fun theMiniPlayerShowsThePlayingBurstItsControlsActAndItOpensTheFullPlayer() {
        // NorviniaPlayer's state as init leaves it for the navigator's experience: ready, in mini mode
        val experience = runBlocking { (GetExperienceUseCase(rig.dispatchers, data.experienceRepository)(
            GetExperienceUseCase.Params("AndroidSDK", "exp-news")) as Outcome.Success<PlaybackExperience>).data }
        // get(null) reads a static field, found by its exact name through reflection. Ready with
        // the experience's settings puts the SDK player in the state its init would leave.
        @Suppress("UNCHECKED_CAST")
        (NorviniaPlayer::class.java.getDeclaredField("mutableState").apply { isAccessible = true }.get(null)
            as MutableStateFlow<NorviniaPlayer.State>).value = NorviniaPlayer.State.Ready(experience.playerSettings)
        // The queue must be set first: playing reads queue.value with !! and indexes its bursts.
        player.queue.value = playlist
        player.playing(0)
        val mini = rig.show(MiniPlayer.instance()) {
            it.requireView().visibility == View.VISIBLE && bursts[0].title in ScreensRig.texts(it.requireView())
        }
        val view = mini.requireView() as MiniPlayerView
        view.binding.playPauseButton.performClick()
        view.binding.nextButton.performClick()
        // Calls are recorded in order: the play/pause button maps to playPause and the next button
        // to skipToNext.
        assertEquals(listOf("playPause", "next"), player.calls)

        view.performClick()
        // The mini player's click shows up here as the event it emitted. HomeNavigationController
        // is then run on it by hand, and its started intent is read from the activity's shadow.
        assertEquals(Section2.ErrorSection, rig.navigationEvents.value)
        HomeNavigationController(rig.navigator, rig.stackSize).handle(mini.requireActivity(), rig.navigationEvents.value!!)
        val intent = shadowOf(mini.requireActivity()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // the full player's activity opens on the playing burst; its toolbar's arrow closes it
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        rig.waitUntil { bursts[0].title in ScreensRig.texts(activity.findViewById(R.id.root)) }
        // The toolbar's navigation callback is invoked directly, with no click on a view; the
        // activity finishing proves it closes the screen.
        activity.supportFragmentManager.fragments.filterIsInstance<FullPlayerFragment>().single()
            .viewModel.toolbarState.value!!.navigationButton!!.callback()
        rig.waitUntil { activity.isFinishing }
    }

    @Test
    fun theFullPlayerListsSeeksTogglesChipsLikesSharesAndShowsThePromotedAudio() {
        // interests, as init loads
        runBlocking { app.burst.bin.LoadUserProfileUseCase(rig.dispatchers, data.getUser, data.userRepository)() }
        player.queue.value = playlist
        player.playing(0)
        // The flag passed to newInstance is true; show waits until the view model lists as many
        // items as the playlist has bursts.
        val full = rig.show(FullPlayerFragment.newInstance(true)) { it.viewModel.burstItems.value?.size == bursts.size }
        val model = full.viewModel
        val screen = PlayerScreenBinding.bind(full.requireView())
        // Only burst 0 is marked playing because playing(0) was called. With bursts A, B, C the
        // expected list is (A,true), (B,false), (C,false).
        assertEquals(bursts.map { it.title to (it == bursts[0]) }, model.burstItems.value!!.map { it.title to it.isPlaying })
        rig.waitUntil { screen.recyclerView.adapter!!.itemCount == bursts.size }

        // seek from the progress bar, replay from a card
        model.progressBarState.value!!.listener.onSeek(4000)
        model.playlistCards.value!![0].rewindButtonCallback()
        assertEquals(listOf("seek 4000", "prepare", "seek 0"), player.calls)

        // a chip is selected, then deselected
        rig.waitUntil { model.keywordsState.value!!.keywords.isNotEmpty() }
        // A function, not a val, because the chip view is rebuilt after each selection; a cached
        // reference would point at the old view.
        fun chip() = (screen.keywordsView.getChildAt(1) as android.view.ViewGroup).getChildAt(0) as ChipView
        assertEquals(bursts[0].keywords.first(), chip().text.toString())
        // The callback's identity marks the unselected build: once it differs (!==), the chips
        // have been rebuilt from the backend's answer.
        val unselected = chip().config!!.checkedCallback
        chip().performClick()
        // selected at once, then rebuilt from the backend's selected keywords
        rig.waitUntil { chip().chipSelected && chip().config!!.checkedCallback !== unselected }
        chip().performClick()
        rig.waitUntil { !model.keywordsState.value!!.keywords[0].isSelected }

        // Liking card 1 must save exactly bursts[1].id into favorites and record a trackSkip call
        // on the tracker.
        model.playlistCards.value!![1].likeCallback(1)
        rig.waitUntil { favorites == listOf(bursts[1].id) && "trackSkip" in tracked }

        // share the burst, then the playlist
        player.queue.value = playlist.copy(request = Playlist.PlaylistRequest.Url("Top", "${rig.server.url}/v2/topstories",
            shareUrl = "${rig.server.url}/share/playlist/top"))
        model.playerState.value!!.listener.onShare(PopupView(screen.playerView))
        rig.waitUntil { model.shareMenuEvents.value != null }
        val menu = model.shareMenuEvents.value!!
        assertEquals(listOf(ShareItem.Burst::class, ShareItem.Playlist::class), menu.menuItems.map { it::class })
        // Each item's callback starts a chooser. Intent.createChooser keeps the shared intent
        // under EXTRA_INTENT, so its EXTRA_TEXT must equal the item's shareText.
        menu.menuItems.forEach { item ->
            menu.callback(item)
            val chooser = shadowOf(rig.context).nextStartedActivity
            assertEquals(item.shareText, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }

        // the promoted audio's overlay, and its call to action
        val promoted = bursts.indexOfFirst { it.ctaData != null }
        player.playing(promoted)
        player.ad.value = PlaybackController.AdState(isAvailableInCurrentMedia = true, isInAd = true)
        rig.waitUntil { model.adOverlayState.value!!.isVisible && screen.adOverlay.visibility == View.VISIBLE }
        // The card's action opens ACTION_VIEW on the promoted burst's cta URL, and play-with-flow
        // tracking is recorded.
        model.playlistCards.value!![promoted].actionButton!!.callback(promoted)
        val opened = shadowOf(rig.context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to bursts[promoted].ctaData!!.url, opened.action to opened.dataString)
        assertTrue("trackPlayWithFlow" in tracked)
        // and so does its card's button once the card shows in a view holder made for another card
        with(screen.recyclerView) {
            // With an item view cache of zero, a holder scrolled off goes to the recycled pool and
            // is rebound to another position. Clearing the pool once after position 0 shows also
            // drops the holders recycled up to then.
            setItemViewCacheSize(0)
            for (position in listOf(0, 1, promoted)) {
                scrollToPosition(position)
                rig.waitUntil { findViewHolderForAdapterPosition(position) != null }
                if (position == 0) recycledViewPool.clear()
            }
            // Clicking the real button checks the listener bound in this holder, not the view
            // model's callback.
            findViewHolderForAdapterPosition(promoted)!!.itemView.findViewById<View>(R.id.actionButton).performClick()
        }
        assertEquals(bursts[promoted].ctaData!!.url, shadowOf(rig.context).nextStartedActivity?.dataString)

        // another screen on top, then back: the list shows again in the new view
        rig.navigator.pushFragment(androidx.fragment.app.Fragment(), false)
        // Pushing a fragment destroys the full player's view. After pop, a new binding is made on
        // the new view, since the old binding's views are gone.
        rig.waitUntil { full.view == null }
        rig.navigator.popBackStack()
        rig.waitUntil { full.isResumed && PlayerScreenBinding.bind(full.requireView()).recyclerView.adapter?.itemCount == bursts.size }
    }

    /**
     * Getters return the mutable flows themselves, so a value the test assigns reaches every
     * collector. Only prepare, seek, playPause and skipToNext record calls; position is always 0
     * and duration always null.
     */
    class TestPlayer : PlaybackController {
        val state = MutableStateFlow(PlaybackController.PlaybackState())
        val status = MutableStateFlow<PlaybackStatus>(PlaybackStatus.Idle())
        val queue = MutableStateFlow<Playlist?>(null)
        val ad = MutableStateFlow(PlaybackController.AdState())
        val calls = mutableListOf<String>()

        /**
         * Fails if queue is null or the index is out of range. playing(0) sets Media with burst
         * 0's audio URI, index 0 and its duration, then a playing, prepared state with skip-next
         * enabled.
         */
        fun playing(index: Int) {
            val burst = queue.value!!.bursts[index]
            status.value = PlaybackStatus.Media(burst, MediaUri.fromUrl(burst.audioUri), index, burst.durationInMs)
            state.value = PlaybackController.PlaybackState(isPlaying = true, isPrepared = true, isSkipToNextEnabled = true)
        }

        override fun playbackStateFlow() = state
        override fun mediaStatusFlow() = status
        override fun queueFlow() = queue
        override fun adStateFlow() = ad
        /**
         * Null unless the status is Media.
         */
        override fun currentUrl() = (status.value as? PlaybackStatus.Media)?.mediaUrl?.url
        override fun position() = 0L
        override fun duration(): Long? = null
        override fun loadBursts(bursts: List<Burst>, id: String?, shuffle: Boolean) {}
        override fun setRepeat(repeat: Boolean) {}
        override fun removeBurst(index: Int): Burst? = null
        override fun play(burst: Burst) {}
        override fun enqueueWithOptions(burst: Burst, promoteData: PromoteData) {}
        override fun enqueue(burst: Burst) {}
        override fun insertBurst(index: Int, burst: Burst) {}
        override fun prepare() { calls += "prepare" }
        override fun seek(seek: Long) { calls += "seek $seek" }
        override fun pause() {}
        override fun playPause() { calls += "playPause" }
        override fun skipToNext() { calls += "next" }
        override fun skipToPrevious() {}
        override fun selectIndex(index: Int) {}
        override fun release() {}
    }
}
