package app.di

import androidx.recyclerview.widget.RecyclerView
import app.model.PlatformType
import app.model.PlayHistoryItem
import app.model.Playlist
import com.norvinia.feed.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class HomeFeedTest {
    private val rig = ScreensRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun feedShowsTheSectionsOfTheBackendWithTheirItems() {
        rig.stores.history.value = listOf(PlayHistoryItem("9", "Morning news", null, ZonedDateTime.now(),
            Playlist.PlaylistRequest.createTopStories(), null, null, true))
        val feed = rig.show(FeedFragment.newInstance(FeedFragment.Arguments(PlatformType.Mobile))) {
            it.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0
        }
        val texts = ScreensRig.texts(feed.requireView())
        // The grid's inactive item is left out; the carousel shows its first item on screen; History holds the play history.
        assertEquals(listOf("Home", "Top Stories", "See all", "News", "Sports", "For you", "Recently Played", "History",
            "Morning news"), texts)
    }
}
