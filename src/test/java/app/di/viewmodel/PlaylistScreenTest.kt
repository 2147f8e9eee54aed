/*
 * Robolectric tests of the playlist screen on a phone-sized display, driven through ScreensRig.
 * One test follows "See all" from the feed to a playlist built from the recorded navigation event
 * and back again, checking rows and stack size. The other pushes a playlist directly and checks
 * that row taps and menu entries reach the rig's play requests and history store.
 */
package app.di.viewmodel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.FeedFragment
import app.di.ScreensRig
import app.feature.ComponentConfig
import app.model.NavTab
import app.model.PlatformType
import app.model.Section2
import com.norvinia.playlists.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlaylistScreenTest {
    private val rig = ScreensRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun seeAllOpensTheSectionAsAPlaylistScreenAndBackReturns() {
        // The lambda is the condition given to show: the feed's list holds at least one item, so
        // the "See all" lookup below finds a rendered view.
        val feed = rig.show(FeedFragment.newInstance(FeedFragment.Arguments(PlatformType.Mobile))) {
            it.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0
        }
        feed.requireView().findViewWithText("See all").performClick()
        // The navigation event, as HomeNavigationController turns it into the playlist screen.
        val event = rig.navigationEvents.value as Section2.ContentSection
        val playlist = PlaylistListFragment.newInstance(PlaylistListFragment.Arguments(event.homeConfiguration,
            event.showTitle, event.showMore, event.showIcon, null, event.sectionTitle))
        rig.navigator.pushFragment(playlist, true)
        rig.waitUntil { playlist.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(listOf("Top Stories", "News", "Sports"), ScreensRig.texts(playlist.requireView()))
        // Two entries, the feed and the pushed playlist; after Back only the feed is left.
        assertEquals(2, rig.stackSize.stackSize.value)

        playlist.requireActivity().onBackPressed()
        rig.waitUntil { feed.isResumed }
        assertEquals(1, rig.stackSize.stackSize.value)
    }

    @Test
    fun playlistItemsPlayAndTheirMenuActs() {
        rig.show(FeedFragment.newInstance(FeedFragment.Arguments(PlatformType.Mobile)))
        val playlist = PlaylistListFragment.newInstance(PlaylistListFragment.Arguments(PlatformType.Mobile, true, true,
            true, null, "Top Stories"))
        rig.navigator.pushFragment(playlist, true)
        rig.waitUntil { playlist.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        playlist.requireView().findViewWithText("Sports").row().performClick()
        // A row tap sends the row's ComponentConfig as a play request, with the Playlists tab as
        // its origin.
        assertEquals("Sports" to NavTab.Playlists, rig.playRequests.value!!.let { (it.payload as ComponentConfig).title to it.from })

        playlist.requireView().findViewWithText("News").row().performLongClick()
        // A long press publishes a menu on the view model, and the test invokes its callback
        // directly: entry 0 plays the item, entry 2 adds it to history, which is awaited because
        // the store can update after the call returns.
        val menu = playlist.viewModel.navigateEvents.value!!
        assertEquals(3, menu.menuItems.size)
        menu.callback(menu.menuItems[0])
        assertEquals("News", (rig.playRequests.value!!.payload as ComponentConfig).title)
        menu.callback(menu.menuItems[2])
        rig.waitUntil { rig.stores.history.value.isNotEmpty() }
        assertEquals(listOf("News"), rig.stores.history.value.map { it.name })
    }

    /**
     * Climbs from a matched text view to the row root, the direct child of the RecyclerView; a
     * view with no RecyclerView ancestor ends in a failed cast at the top of the tree.
     */
    private fun android.view.View.row(): android.view.View = if (parent is RecyclerView) this else (parent as android.view.View).row()

    /**
     * Returns the first view, in tree order, whose text contains the given string; with no match,
     * first() throws.
     */
    private fun android.view.View.findViewWithText(text: String): TextView =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.first() as TextView
}
