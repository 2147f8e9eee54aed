/*
 * Exercises the SDK's local SQLite database under Robolectric, building it through DatabaseFactory
 * and wrapping it in the SDK's repository factories, then driving those repositories through
 * binding factories and use cases. The database is built lazily, once per test instance, so the
 * migration test can write an old-schema database file before anything opens it. All three
 * dispatchers are Unconfined and the error logger rethrows, so database work runs in the test's
 * coroutine and any logged error fails the test. The tests cover favourites and their flow, the
 * 30-day window for listened bursts, one history row per playlist ordered newest first, and
 * migration from version 1.
 */
package app.data.burst

import app.burst.bin.ControlBindingFactory
import app.burst.bin.ListenerBindingFactory
import app.burst.bin.ProfileBindingFactory
import app.burst.bin.RecordListenedBurstUseCase
import app.burst.bin.ServiceBindingFactory
import app.model.AppDispatchers
import app.model.BackgroundStyle
import app.model.Burst
import app.model.BurstSource
import app.model.ColorValue
import app.model.FavoriteBurst
import app.model.ListenedBurst
import app.model.Outcome
import app.model.PlayHistoryItem
import app.model.Playlist
import app.model.Playlist.PlaylistRequest
import app.model.VerticalGradient
import app.player.factory.module.AndroidDriverFactory
import app.player.factory.module.DatabaseFactory
import app.player.factory.module.FavoriteBurstQueriesFactory
import app.player.factory.module.ListenedBurstQueriesFactory
import app.player.factory.module.PlayHistoryQueriesFactory
import app.player.factory.module.PlaylistQueriesFactory
import app.player.factory.provider.PresenterFactory
import app.player.factory.provider.SessionFactory
import app.repository.ItemRepository
import app.util.ErrorLogger
import com.jakewharton.threetenabp.AndroidThreeTen
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * The SDK's local database on Robolectric's SQLite, joined through the SDK's own factories as its
 * component joins them, and used through its use cases.
 */
@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {
    /**
     * Unconfined starts work in the caller's thread, so each repository call runs inside the
     * test's runBlocking.
     */
    private val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Rethrows, so a database error fails the test instead of being logged and dropped.
     */
    private val errorLogger = ErrorLogger { throw it }
    /**
     * Opened on first use, which in the migration test happens after the version-1 file has been
     * written.
     */
    private val database by lazy {
        val context = RuntimeEnvironment.getApplication()
        // Zone rules for the dates come from threetenabp's asset.
        AndroidThreeTen.init(context)
        DatabaseFactory(AndroidDriverFactory { context }, SessionFactory(), PresenterFactory()).get()
    }

    @Test
    fun favouriteShowsInFlowAndPlaylistUntilRemoved() = runBlocking {
        val store = FavoriteBurstRepositoryFactory({ dispatchers }, { errorLogger }, FavoriteBurstQueriesFactory { database }).get()
        val favourite = FavoriteBurst("b1", "Morning news", "Daily show", 90_000)
        // Collects until the first non-empty list; the 5 s timeout turns a missing emission into a
        // failure instead of a hang.
        val nextNonEmpty = async { withTimeout(5_000) { store.observeRays().first { it.isNotEmpty() } } }
        // Lets the async collector start and subscribe before the save, so the emission the save
        // causes is the one it sees.
        yield()

        // Saves the favourite; the awaited flow then shows it reached the database.
        ServiceBindingFactory({ dispatchers }, { store }).get().execute(favourite)

        assertEquals(listOf(favourite), nextNonEmpty.await())
        val playing = Playlist("q", listOf(burst("b1"), burst("b2")), PlaylistRequest.Favorites("Favorites"), "session", false)
        // Answers only observeResults, with the fixed playlist; any other call throws with the
        // method's name, so unexpected use shows up.
        val items = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemRepository::class.java)) { _, method, _ ->
            if (method.name == "observeResults") flowOf(Outcome.Success(playing)) else throw UnsupportedOperationException(method.name)
        } as ItemRepository
        // Marks each burst of the playlist by whether the store holds it as a favourite: b1 is
        // stored and b2 isn't, giving true and false.
        val marked = ControlBindingFactory({ dispatchers }, { items }, { store }).get().getFlow().first()!!
        assertEquals(listOf(true, false), marked.bursts.map { it.isFavorite })

        // Removes the favourite by burst id, leaving the table empty.
        ProfileBindingFactory({ dispatchers }, { store }).get().execute("b1")

        assertEquals(emptyList<FavoriteBurst>(), store.observeRays().first())
    }

    @Test
    fun listenedBurstsOfTheLast30DaysAreListed() = runBlocking {
        val store = ListenedBurstRepositoryFactory({ dispatchers }, ListenedBurstQueriesFactory { database }).get()
        val record = RecordListenedBurstUseCase(dispatchers, store)
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        // Two days old, inside the 30-day window.
        record.execute(ListenedBurst("recent", "Traffic", "City radio", 60_000, now.minusDays(2)))
        // Forty days old, outside the window, so it is left out of the list.
        record.execute(ListenedBurst("old", "Weather", "City radio", 30_000, now.minusDays(40)))

        val listened = store.observeTracks().first()

        assertEquals(listOf("recent"), listened.map { it.id })
        // Compared as instants, so the zone the stored date comes back in doesn't matter.
        assertEquals(now.minusDays(2).toInstant(), listened.single().date.toInstant())
        assertEquals(60_000L, listened.single().duration)
    }

    @Test
    fun historyKeepsOneRowPerPlaylistNewestFirst() = runBlocking {
        val store = historyStore()
        val handler = ListenerBindingFactory({ dispatchers }, { store }).get()
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        // Carries every optional field, including a gradient, to show that they survive storage.
        val news = PlayHistoryItem("news", "News", null, now.minusHours(3),
            PlaylistRequest.Url("News", "https://example.test/news", "local", true, "https://s.test/n", "news"),
            VerticalGradient(ColorValue.RawColor(0x112233), ColorValue.RawColor(0x445566)), "https://s.test/n", false)
        val mine = PlayHistoryItem("mine", "For you", null, now.minusHours(1),
            PlaylistRequest.createPersonalized("For you", playlistId = "mine"), null, null, true)
        handler.execute(news)
        handler.execute(mine)
        // Same playlist id with a newer time: it replaces the first news row instead of adding
        // one, and moves it from three hours ago to two.
        handler.execute(news.copy(zonedDateTime = now.minusHours(2)))
        // A Search request under another id; it is absent from the result below.
        handler.execute(news.copy(playlistId = "search", request = PlaylistRequest.Search("jazz")))

        val history = store.observePlaylists().first()

        // mine, saved one hour ago, is newer than news at two hours ago, so it comes first.
        assertEquals(listOf("mine", "news"), history.map { it.playlistId })
        assertEquals(true, history[0].addedByUser)
        assertEquals(PlaylistRequest.createPersonalized("For you", playlistId = "mine"), history[0].request)
        assertEquals(news.request, history[1].request)
        assertEquals(news.verticalGradient, history[1].verticalGradient)
    }

    @Test
    fun databaseFromVersion1IsMigrated() = runBlocking {
        // Builds the version-1 schema by hand, with one request row and one history row that
        // points at it.
        RuntimeEnvironment.getApplication().openOrCreateDatabase("com_norvinia_database", 0, null).apply {
            execSQL("CREATE TABLE playlistRequest (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, play_id TEXT NOT NULL, request_type TEXT NOT NULL)")
            execSQL("CREATE TABLE playHistory (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, image_url TEXT, date_text TEXT NOT NULL, playlist_request_id INTEGER NOT NULL)")
            execSQL("INSERT INTO playlistRequest (name, play_id, request_type) VALUES ('News', 'https://example.test/news', 'Url')")
            execSQL("INSERT INTO playHistory (name, date_text, playlist_request_id) VALUES ('News', '2026-01-01T10:00:00Z[UTC]', 1)")
            // Setting the version writes SQLite's user_version, which marks the file as version 1
            // when the SDK opens it.
            version = 1
            // Closed so the SDK opens the file afresh.
            close()
        }

        // The first read opens the database and upgrades the old file.
        val history = historyStore().observePlaylists().first()

        // The old row maps with the fields that version 1 held; the rest come back null or false.
        assertEquals(listOf(PlayHistoryItem("News", "News", null, ZonedDateTime.parse("2026-01-01T10:00:00Z[UTC]"),
            PlaylistRequest.Url("News", "https://example.test/news", null, false, null, "News"), null, null, false)), history)
        // The other tables must also work after the upgrade: saving a favourite succeeds and the
        // listened table reads back empty.
        val favourites = FavoriteBurstRepositoryFactory({ dispatchers }, { errorLogger }, FavoriteBurstQueriesFactory { database }).get()
        assertEquals(true, favourites.saveRay(FavoriteBurst("b1", "Morning news", "Daily show", 90_000)))
        val listened = ListenedBurstRepositoryFactory({ dispatchers }, ListenedBurstQueriesFactory { database }).get()
        assertEquals(emptyList<ListenedBurst>(), listened.observeTracks().first())
    }

    /**
     * Builds a new repository on each call, but always over the same lazily opened database.
     */
    private fun historyStore() =
        PlayHistoryRepositoryFactory({ dispatchers }, PlayHistoryQueriesFactory { database }, PlaylistQueriesFactory { database }).get()

    /**
     * A minimal burst with only an id-based title and URLs; the other fields carry fixed or empty
     * values.
     */
    private fun burst(id: String) = Burst(id, "Title $id", ZonedDateTime.now(), 60.0, false, 60_000, "Source", null, 1,
        "Show", null, "https://example.test/$id.mp3", emptyList(), BurstSource("Source", null, "Show", 0, null), "https://s.test/$id",
        BackgroundStyle.First, emptyList(), null, null, null, null, null)
}
