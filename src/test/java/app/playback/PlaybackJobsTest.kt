package app.playback

import com.google.android.exoplayer2.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackJobsTest {
    private val host = PlaybackHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aQueuePlaysFromTheBackendAndItsPositionAdvances() {
        val player = host.player(AdvertisementUriResolver({ error("no ads in this queue") }, nullPromote()))
        val queue = host.queueController(player)
        queue.playQueue(listOf(host.item("b-news-1"), host.item("b-news-2")), false, "b-news-2", playWhenReady = true)
        host.runUntil { player.isPlaying && player.currentPosition > 1500 }
        assertEquals("b-news-2", player.currentMediaItem!!.mediaId)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals(listOf("b-news-1", "b-news-2"), queue.currentMediaIds())
    }

    private fun nullPromote() = app.burst.bin.PromoteUserUseCase(host.dispatchers,
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.repository.AccountRepository::class.java)) { _, _, _ -> null }
            as app.repository.AccountRepository, { error("no ads") })
}
