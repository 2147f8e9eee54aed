/*
 * Drives the home feed fragment on a Robolectric activity through a ScreensRig, which supplies the
 * view models and the stubbed backend; each test gets a fresh rig and stops it afterwards.
 * showFeed waits until the feed's RecyclerView holds items. Tests then read the texts on screen,
 * click or long-press rows, and check the play requests, share intent and history store that the
 * rig exposes.
 */
package app.di

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feature.ComponentConfig
import app.model.NavTab
import app.model.PlatformType
import app.model.PlayHistoryItem
import app.model.Playlist
import com.norvinia.feed.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.ZonedDateTime

/**
 * RecyclerView lays out only the rows that fit on screen, so the tall qualifier lets rows further
 * down the feed be laid out and read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class HomeFeedTest {
    private val rig = ScreensRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun feedShowsTheSectionsOfTheBackendWithTheirItems() {
        // Set before showing, so the History section has an item to list.
        rig.stores.history.value = listOf(PlayHistoryItem("9", "Morning news", null, ZonedDateTime.now(),
            Playlist.PlaylistRequest.createTopStories(), null, null, true))
        val feed = showFeed()
        val texts = ScreensRig.texts(feed.requireView())
        // The grid's inactive item is left out; the carousel shows its first item on screen; History holds the play history.
        assertEquals(listOf("Home", "Top Stories", "See all", "News", "Sports", "For you", "Recently Played", "History",
            "Morning news"), texts)
    }

    @Test
    fun tappingAnItemRequestsItsPlaylist() {
        val feed = showFeed()
        // Clicks the whole row holding the text, not just the text view.
        feed.requireView().findViewWithText("News").performClick()
        // The rig's play-request event is read directly instead of through an observer.
        val request = rig.playRequests.value!!
        assertEquals("News", (request.payload as ComponentConfig).title)
        assertEquals(NavTab.Home, request.from)
    }

    @Test
    fun longPressMenuPlaysSharesAndAddsToMyPlaylists() {
        val feed = showFeed()
        feed.requireView().findViewWithText("News").performLongClick()
        val menu = feed.viewModel.longClickEvents.value!!
        // The menu items hold resource ids, turned into titles through the fragment.
        assertEquals(listOf("Play", "Share", "Add to my playlists"), menu.menuItems.map { feed.getString(it.titleResId()) })

        menu.callback(menu.menuItems[0])
        assertEquals("News", (rig.playRequests.value!!.payload as ComponentConfig).title)
        menu.callback(menu.menuItems[1])
        // The share intent starts asynchronously, so the test waits for it.
        rig.waitUntil { shadowOf(rig.context).peekNextStartedActivity() != null }
        // The started activity is a chooser, and the share intent itself sits in its EXTRA_INTENT.
        val share = shadowOf(rig.context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${rig.server.url}/share/playlist/1?utm_source=AndroidSDK&ref=AndroidSDK", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Listen to News", share.getStringExtra(Intent.EXTRA_SUBJECT))
        menu.callback(menu.menuItems[2])
        // Adding writes to the rig's history store, which the feed observes; the test waits until
        // the History section shows News.
        rig.waitUntil { ScreensRig.texts(feed.requireView()).containsAll(listOf("History", "News")) }
        assertEquals(listOf("News"), rig.stores.history.value.map { it.name })
    }

    @Test
    fun aFailingRequestShowsItsError() {
        // With the server stopped, the feed's request fails, and the list never fills.
        rig.server.stop()
        // The ready check always passes here because the list stays empty.
        showFeed { true }
        rig.waitUntil { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("No connection. Check your network.", message.text.toString())
    }

    private fun showFeed(ready: (FeedFragment) -> Boolean = {
        it.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0
    }) = rig.show(FeedFragment.newInstance(FeedFragment.Arguments(PlatformType.Mobile)), ready)

    /** The list row showing [text]. */
    private fun View.findViewWithText(text: String): View {
        // Takes the first view whose text matches, and throws if there is none.
        var view = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
        // Climbs the parents until it reaches the direct child of the RecyclerView, which is the
        // row.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }
}
