/*
 * Robolectric tests inflate the player, home, feed and playlist layouts into their binding
 * holders, then drive each custom view through its render or setUp call with a State and check the
 * text, progress and callbacks that follow simulated clicks and seek-bar events. Each test builds
 * its own views on one shared themed context and red color value, so no other state passes between
 * tests. The playlist test has to pump the main looper until its asynchronous update lands, then
 * measure and lay out the list so that rows exist as children.
 */
package com.norvinia.player.custom_views

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import android.os.Looper
import android.view.View
import app.feature.ResourceProvider
import app.model.ColorValue
import app.player.binding.DualMiniPlayerBinding
import app.player.binding.PlayerScreenBinding
import app.playlist.item.PlaylistItem
import app.playlist.item.favorites.ViewPlaylistItemBinding
import app.ui.chip.ChipView
import com.norvinia.base.custom_views.KeywordsView
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.databinding.ActivityHomeBinding
import com.norvinia.playlist_recycler_view.PlaylistRecyclerView
import music.analytics.events.PopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The screens' custom views, inflated from their layouts, each doing the one thing its screen
 * relies on.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerViewsTest {

    /**
     * Wraps the application in a Material Components theme so that widgets resolving theme
     * attributes during inflation find them.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    private val inflater = LayoutInflater.from(context)
    /**
     * One color value, reused as the colors of every State rendered below.
     */
    private val red = ColorValue.RawColor(Color.RED)

    @Test
    fun screenLayoutsInflateIntoTheirHolders() {
        // Each layout is inflated with no parent and handed to its holder's bind, so this test
        // fails if inflation or binding throws; the few asserts check views the holders expose.
        val player = PlayerScreenBinding.bind(inflater.inflate(R.layout.fragment_full_player, null))
        assertTrue(player.keywordsView is KeywordsView)
        assertTrue(player.progressView.binding.seekBar.max >= 0)
        assertEquals(View.GONE, ActivityHomeBinding.inflate(inflater).playlistLoadingView.visibility)
        val mini = DualMiniPlayerBinding.bind(inflater.inflate(R.layout.fragment_mini_player, null))
        // In the mini-player layout, the primary player view is the root itself, which is checked
        // by identity.
        assertTrue(mini.primaryPlayer === mini.root)
        // Two holders share the simple name ListScreenBinding, so each is written with its full
        // package to keep them apart.
        app.di.binding.ListScreenBinding.bind(inflater.inflate(R.layout.fragment_feed, null))
        app.ui.list.ListScreenBinding.bind(inflater.inflate(R.layout.fragment_playlist_list, null))
        ViewPlaylistItemBinding.bind(inflater.inflate(R.layout.view_playlist_item, null))
    }

    @Test
    fun keywordChipsSelectAndDeselect() {
        val view = KeywordsView(context)
        // Declaring render as lateinit lets each chip's click lambda call render again, with the
        // clicked title toggled in or out of the selected set.
        lateinit var render: (Set<String>) -> Unit
        render = { selected ->
            view.setUp(KeywordsView.State("Keywords", null, listOf("news", "sport").map { keyword ->
                ChipView.Configuration(keyword, "keywords", keyword in selected) { _, title ->
                    render(if (title in selected) selected - title else selected + title)
                }
            }))
        }
        render(emptySet())
        // KeywordsView's child at index 1 is the group holding one ChipView per keyword, in list
        // order, so index 1 is "sport".
        fun chip(index: Int) = (view.getChildAt(1) as ViewGroup).getChildAt(index) as ChipView

        // Tracing the clicks: the first click re-renders with {"sport"}, which selects only chip
        // 1, and the second re-renders with an empty set.
        chip(1).performClick()
        assertTrue(chip(1).chipSelected)
        assertFalse(chip(0).chipSelected)
        chip(1).performClick()
        assertFalse(chip(1).chipSelected)
    }

    @Test
    fun progressBarFollowsPlayerAndHandsOnTheSeek() {
        val view = PlayerProgressBarView(context)
        var seekStarts = 0
        var soughtTo = -1
        // Progress and elapsed time come from lambdas, so this render shows 1500 of a 60000
        // maximum, with "0:01" elapsed and "1:00" as the duration text.
        view.render(
            PlayerProgressBarView.State(
                progress = { 1500 },
                timeElapsed = { "0:01" },
                formatTime = { "at $it" },
                colors = red,
                listener = PlayerProgressBarView.Listener({ seekStarts++ }, { soughtTo = it }),
                isPlaying = true,
                text = "1:00",
                max = 60000
            )
        )
        val seekBar = view.binding.seekBar
        assertEquals(1500, seekBar.progress)
        assertEquals("0:01", view.binding.elapsedView.text.toString())
        assertEquals("1:00", view.binding.durationView.text.toString())

        // Robolectric's shadow hands back the listener installed on the seek bar, so the test can
        // play a drag by calling start, a user move to 30000, and stop.
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekBar)
        seekBar.progress = 30000
        // Because fromUser is true, the elapsed text comes from formatTime(30000), giving "at
        // 30000", instead of from the timeElapsed lambda.
        listener.onProgressChanged(seekBar, 30000, true)
        assertEquals("at 30000", view.binding.elapsedView.text.toString())
        // Stopping the drag passes the final progress to the seek callback, so there is one seek
        // start and the position sought is 30000.
        listener.onStopTrackingTouch(seekBar)
        assertEquals(1, seekStarts)
        assertEquals(30000, soughtTo)
    }

    @Test
    fun miniPlayerButtonsReachTheListener() {
        val view = MiniPlayerView(context)
        val calls = mutableListOf<String>()
        // The four Listener lambdas record, in order, play/pause, next, skip and previous.
        view.render(
            MiniPlayerView.State(
                progress = { 10 },
                adOverlayText = { null },
                isAdSkipVisible = false,
                isAdOverlayVisible = false,
                colors = red,
                subtitle = null,
                listener = MiniPlayerView.Listener({ calls += "playPause" }, { calls += "next" }, { calls += "skip" }, { calls += "previous" }),
                isPlaying = true,
                isSkipToNextEnabled = true,
                description = "Morning news",
                totalTime = 100
            )
        )
        assertEquals("Morning news", view.binding.titleView.text.toString())
        assertEquals(10, view.binding.progressBar.progress)
        // Skip is never clicked while the ad skip button is hidden, so calls holds three entries
        // in click order.
        view.binding.playPauseButton.performClick()
        view.binding.nextButton.performClick()
        view.binding.previousButton.performClick()
        assertEquals(listOf("playPause", "next", "previous"), calls)
    }

    @Test
    fun fullPlayerControlsAndAdOverlayReachTheirCallbacks() {
        val player = PlayerView(context)
        val calls = mutableListOf<Any>()
        player.render(
            PlayerView.State(
                red,
                PlayerView.Listener({ calls += "playPause" }, { calls += it }, { calls += "list" }, { calls += "next" }, { calls += "previous" })
            )
        )
        player.binding.playButton.performClick()
        player.binding.expandButton.performClick()
        // The close button reports a PopupView built from that same button, and the list compares
        // it by equality; the expand button maps to "list".
        player.binding.closeButton.performClick()
        assertEquals(listOf("playPause", "list", PopupView(player.binding.closeButton)), calls)

        val overlay = AdOverlayView(context)
        var skips = 0
        // Arguments are positional: the text lambda yields "Ad: 0:11" and the last lambda counts
        // skip clicks.
        overlay.render(AdOverlayView.State(null, true, true, { "Ad: 0:11" }, { skips++ }))
        assertEquals("Ad: 0:11", overlay.findViewById<android.widget.TextView>(R.id.adOverlayTextTextView).text.toString())
        overlay.findViewById<View>(R.id.skipAdButton).performClick()
        assertEquals(1, skips)
    }

    @Test
    fun playlistListShowsItsBurstsAndReportsClicks() {
        val list = PlaylistRecyclerView(context)
        val events = mutableListOf<PlaylistItem.PlaylistEvent>()
        val label = PlaylistItem.RightText.Text(ResourceProvider(context), "2:05", null)
        // The update is applied asynchronously, so the loop below idles the main looper for up to
        // five seconds, until the adapter holds both items.
        list.updateAsync(listOf("First", "Second").map { PlaylistItem(it, it, "sub", label, onEvent = { e -> events += e }) })
        val deadline = System.currentTimeMillis() + 5000
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Measuring and laying out at exactly 1080 by 1920 makes the list create row views, and
        // child 1 is the "Second" row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = ViewPlaylistItemBinding.bind(list.getChildAt(1))
        assertEquals("Second", row.titleTextView.text.toString())
        assertEquals("2:05", row.rightTextView.text.toString())
        row.root.performClick()
        // Clicking the row yields exactly one event, an ItemClicked carrying the row's position 1.
        assertEquals(1, (events.single() as PlaylistItem.PlaylistEvent.ItemClicked).position)
    }
}
