/*
 * Runs each playlist request as a suspend block through RetrofitRunner together with a
 * TopStoryAdapter, and pushes every outcome into a one-slot shared flow that observeResults
 * exposes. Nearly every fetch method only picks an endpoint and hands a lambda to fetchAndPublish.
 * fetchByIds runs one call per query and combines their outcomes. The replay cache of stateChannel
 * is the shared state: a success whose playerSessionId matches the last published success is
 * merged into that playlist instead of replacing it.
 */
package app.di.core.network

import app.base.toLocationString
import app.api.TopStoriesApi
import app.di.core.RetrofitRunner
import app.core.factory.QueryIdMapper
import app.core.factory.SearchResultMapper
import app.model.Burst
import app.model.Coordinates
import app.model.DeviceType
import app.model.Outcome
import app.model.Playlist
import app.model.User
import app.repository.ItemRepository
import com.norvinia.data.network.models.TopStoryResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class PlaylistSearchRepository @Inject constructor(
        private val norviniaApi: TopStoriesApi,
        private val voiceSearchEndpoint: VoiceSearchClient,
        private val retrofitRunner: RetrofitRunner,
        val topStoryResponseToPlaylist: SearchResultMapper,
        toPersonalPlaylistQueryId: QueryIdMapper
) : ItemRepository {

    /**
     * A replay of 1 with no extra buffer and DROP_OLDEST keeps only the latest outcome, so tryEmit
     * never suspends and each emit replaces the previous value.
     */
    private val stateChannel = MutableSharedFlow<Outcome<Playlist>>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * A new collector of this flow receives the latest outcome from the replay slot at once.
     */
    private val stateFlow = stateChannel

    // Appends only the bursts whose id is not already present in the old list.
    fun mergeNewItems(oldItems: List<Burst>, newItems: List<Burst>): List<Burst> {
        // Ids come only from oldItems and are never updated, so a duplicated id inside newItems is
        // kept: old [a,b] and new [b,c,c] give [a,b,c,c].
        val already = oldItems.map { it.id }
        val toAdd = mutableListOf<Burst>().apply {
            // The old bursts come first and keep their order, and the caller's list is copied
            // rather than changed.
            addAll(oldItems)
        }
        newItems.forEach { new ->
            if (!already.contains(new.id)) {
                toAdd += new
            }
        }
        return toAdd
    }

    override suspend fun fetchByIds(
            request: Playlist.PlaylistRequest,
            query: String,
            popularSearchQueries: List<String>,
            user: User,
            deviceType: DeviceType
    ): Outcome<Playlist> {
        // coroutineScope waits for its async child before it returns, so the queries run one after
        // another in list order, and each one also publishes through fetchAndPublish.
        return popularSearchQueries.map {
            coroutineScope {
                async {
                    fetchAndPublish(request, query) { norviniaApi.getBurstTopStory(user.userId, deviceType.toString(), it) }
                }
            }
        }.map {
            // Each Deferred has already completed by this point, so await only unwraps the
            // outcome.
            it.await()
        }.run {
            // Any failure is returned as it is. Otherwise the first playlist is kept and its
            // bursts are replaced by every success's bursts in query order, without removing
            // duplicates: [a] and [b,c] give [a,b,c]. An empty query list yields
            // Playlist.create(request, query, "").
            firstOrNull { it is Outcome.Failure } ?: run {
                firstOrNull()?.let { first ->
                    when (first) {
                        is Outcome.Success -> Outcome.Success(
                                data = first.data.copy(
                                        bursts = filterIsInstance<Outcome.Success<Playlist>>()
                                                .flatMap { it.data.bursts }
                                )
                        )
                        is Outcome.Failure -> first
                    }
                } ?: Outcome.Success(
                        data = Playlist.create(request, query, "")
                )
            }
        }
    }

    // Publishes the result; bursts of the same player session are merged into the previous playlist.
    suspend fun fetchAndPublish(
            request: Playlist.PlaylistRequest,
            query: String,
            block: suspend () -> TopStoryResponse
    ): Outcome<Playlist> {
        // The adapter receives this repository along with the request and query. The block is the
        // endpoint call chosen by each fetch method.
        return retrofitRunner
                .execute(TopStoryAdapter(this, request, query),
                        block
                )
                .also { result ->
                    stateChannel.tryEmit(when (result) {
                        is Outcome.Success -> {
                            val nextPlaylist = result.data
                            // The replay cache holds at most one item, the outcome published last.
                            when (val previousState = stateChannel.replayCache.lastOrNull()) {
                                is Outcome.Success -> {
                                    val previousPlaylist = previousState.data
                                    // With a matching session, previous bursts [a,b] and next
                                    // bursts [b,c] publish [a,b,c] under the previous playlist's
                                    // other fields.
                                    if (previousPlaylist.playerSessionId == nextPlaylist.playerSessionId) {
                                        Outcome.Success(previousPlaylist
                                                .copy(bursts = mergeNewItems(previousPlaylist.bursts,
                                                        nextPlaylist.bursts
                                                )))
                                    } else {
                                        // A new session replaces the published playlist with the
                                        // new one instead of extending it.
                                        result
                                    }
                                }
                                is Outcome.Failure -> result
                                // Nothing has been published yet, so the result is published as it
                                // is.
                                null -> result
                            }
                        }
                        is Outcome.Failure -> result
                    })
                }
    }

    override suspend fun fetchByKey(request: Playlist.PlaylistRequest, query: String, user: User, token: String, deviceType: DeviceType): Outcome<Playlist> {
        // The token is passed as the first argument of getAccountTopStories.
        return fetchAndPublish(request, query) { norviniaApi.getAccountTopStories(token, user.userId, deviceType.toString()) }
    }

    /**
     * name may be null and is passed through unchanged, together with the fixed argument "newsms".
     */
    override suspend fun fetchByName(request: Playlist.PlaylistRequest, query: String, user: User, name: String?, deviceType: DeviceType) =
            fetchAndPublish(request, query) { norviniaApi.searchKeyword(name, user.userId,
                    deviceType.toString(), "newsms") }

    override suspend fun fetchByPosition(request: Playlist.PlaylistRequest, query: String, user: User, page: Int, deviceType: DeviceType) =
            fetchAndPublish(request, query) { norviniaApi.getSourceStories(user.userId, deviceType.toString(), page) }

    override suspend fun fetchByQuery(request: Playlist.PlaylistRequest, query: String, user: User, category: String, deviceType: DeviceType) =
            fetchAndPublish(request, query) { norviniaApi.getUserGeneratedTopStories(category, user.userId, deviceType.toString()) }

    override suspend fun fetchAll(request: Playlist.PlaylistRequest, query: String, user: User, deviceType: DeviceType) =
            fetchAndPublish(request, query) { norviniaApi.getTopStories(user.userId, deviceType.toString()) }

    override suspend fun fetchByToken(request: Playlist.PlaylistRequest, query: String, user: User, token: String, deviceType: DeviceType) =
            fetchAndPublish(request, query) { norviniaApi.getCategoryTopStories(user.userId, deviceType.toString(), token) }

    override suspend fun fetchPage(
            request: Playlist.PlaylistRequest,
            query: String,
            playlistId: String?,
            playlistPage: Int?,
            user: User,
            deviceType: DeviceType
    ) = fetchAndPublish(request, query) {
        val page = playlistPage
        // A non-null page loads that page through getPlaylistBurst with the type "playlist". A
        // null page falls back to getBurstTopStory, and playlistId may also be null there.
        page?.run {
            norviniaApi.getPlaylistBurst(user.userId, deviceType.toString(), this,
                    "playlist", playlistId)
        } ?: norviniaApi.getBurstTopStory(user.userId, deviceType.toString(), playlistId)
    }

    override suspend fun fetchNearQuery(request: Playlist.PlaylistRequest, query: String, url: String, user: User, filter: Coordinates?, deviceType: DeviceType) =
            fetchAndPublish(request, query) {
                // A null filter sends a null location instead of a formatted one.
                norviniaApi.getTopStoriesByUrl(url, user.userId, deviceType.toString(), filter?.toLocationString())
            }

    override suspend fun fetchByCount(request: Playlist.PlaylistRequest, query: String, user: User, limit: Int, deviceType: DeviceType) =
            fetchAndPublish(request, query) {
                // The query string is fixed to "*", and only the limit varies.
                norviniaApi.searchTopStories(user.userId, deviceType.toString(), "*", limit)
            }

    override suspend fun fetchById(request: Playlist.PlaylistRequest, query: String, user: User, source: String, deviceType: DeviceType) =
            fetchAndPublish(request, query) {
                norviniaApi.getSourceTopStories(source, user.userId, deviceType.toString())
            }

    override suspend fun fetchNearby(request: Playlist.PlaylistRequest, query: String, user: User, filter: Coordinates?, tag: String?, deviceType: DeviceType) =
            fetchAndPublish(request, query) {
                norviniaApi.getPersonalTopStories(user.userId, deviceType.toString(), filter?.toLocationString(), tag)
            }

    /**
     * The filter is non-null here, so a location string is always sent.
     */
    override suspend fun fetchNear(request: Playlist.PlaylistRequest, query: String, user: User, filter: Coordinates, deviceType: DeviceType): Outcome<Playlist> {
        return fetchAndPublish(request, query) {
            norviniaApi.getWeatherTrafficTopStories(user.userId, deviceType.toString(), filter.toLocationString())
        }
    }

    override suspend fun fetchAllPlaylists(request: Playlist.PlaylistRequest, query: String, user: User, deviceType: DeviceType) =
            fetchAndPublish(request, query) { norviniaApi.getRecentlyPlayedTopStories(user.userId, deviceType.toString()) }

    /**
     * The raw bytes go to the voice search client instead of norviniaApi, but the result is still
     * adapted and published in the same way.
     */
    override suspend fun fetchByPayload(request: Playlist.PlaylistRequest, query: String, user: User, bytes: ByteArray, deviceType: DeviceType) =
            fetchAndPublish(request, query) { voiceSearchEndpoint.fetchVoiceSearch(user.userId, bytes) }

    /**
     * Emits every outcome published by any fetch method, including the merged ones.
     */
    override fun observeResults() = stateFlow
}
