/*
 * Turns ":::"-separated media ids into playlist requests, fetches the bursts through the playlist
 * use case, and returns them raw, as metadata or as browsable media items. Each use-case failure
 * is mapped to a playback error type and published on the session connection's musicServiceError,
 * and the caller gets an empty list instead. The callback entry points, search and fetchMusic,
 * launch coroutines on the main dispatcher under a supervisor job. Sections are requested afresh
 * for each lookup; nothing is cached here.
 */
package app.playback

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import app.coroutines.MapAllCoroutine
import app.media.mediaId
import app.media.toHomeConfiguration
import app.media.toMediaItem
import app.model.PlaybackAction
import app.model.UiEvent
import app.burst.bin.BurstLookupUseCase
import app.burst.bin.ObserveSectionsUseCase
import app.burst.bin.PlaylistUseCase
import app.burst.bin.UserCategoryUseCase
import app.media.browse.BrowsableItemMapper
import app.media.browse.MediaItemMapper
import app.media.browse.PlaylistProvider
import app.model.AppConfiguration
import app.model.AppDispatchers
import app.model.Burst
import app.model.Outcome
import app.model.Playlist
import app.model.RepositoryError
import app.model.Section3
import app.util.EventTracker
import app.util.UuidProvider
import com.norvinia.media.session_connection.MediaSessionConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import ui.messages.mapper.PlayableItemMapper

class MediaBrowserRepository @Inject constructor(
    appConfiguration: AppConfiguration,
    private val dispatchers: AppDispatchers,
    internal val playlistUseCase: PlaylistUseCase,
    private val burstToMediaItem: PlayableItemMapper,
    private val mediaItemToMetadata: MediaItemMapper,
    private val logger: EventTracker,
    private val mediaSessionConnection: MediaSessionConnection,
    internal val notifyPlayedUri: BurstLookupUseCase,
    internal val topMenuCategoryToMediaItem: BrowsableItemMapper,
    internal val uuidProvider: UuidProvider,
    private val getSections: ObserveSectionsUseCase,
    registerUser: UserCategoryUseCase,
    internal val sectionToMediaItem: PlaylistProvider
) : PlaybackErrors, CoroutineScope {
    /**
     * A supervisor job keeps one failed launched load from cancelling its siblings or the scope.
     */
    private val supervisorJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dispatchers.mainDispatcher + supervisorJob

    /**
     * This value is passed to every sections lookup, in loadSections and flattenSections.
     */
    private val clientId =
        appConfiguration.serviceHomeConfiguration.toHomeConfiguration()

    suspend fun loadRoot(mediaName: String): Pair<List<Burst>, String?> {
        // The request always carries an empty media name; the caller's mediaName only comes back
        // as the pair's second element.
        val items = fetchPlaylist(Playlist.PlaylistRequest.WeatherTraffic(mediaName = ""))
        return Pair(items, mediaName)
    }

    suspend fun loadCategory(id: String, mediaId: String): Pair<List<Burst>, String?> {
        // Recently played uses the fixed category "Recently Played", the generic category marker
        // uses id, and any other mediaId is itself the category.
        val request = when (mediaId) {
            "__RECENTLY_PLAYED__" -> {
                Playlist.PlaylistRequest.createCategory(
                    id = "Recently Played"
                )
            }
            "__CATEGORY_MEDIA_ID__" -> {
                Playlist.PlaylistRequest.createCategory(
                    id = id
                )
            }
            else -> {
                Playlist.PlaylistRequest.createCategory(
                    id = mediaId
                )
            }
        }
        val bursts = fetchPlaylist(request)
        // The second element is id, except for the generic category marker, which yields null.
        return Pair(bursts, when (mediaId) {
            "__RECENTLY_PLAYED__" -> id
            "__CATEGORY_MEDIA_ID__" -> null
            else -> id
        })
    }

    /**
     * Each burst becomes a media item and then metadata with its icon, off the main thread on the
     * IO dispatcher.
     */
    internal suspend fun convertToMetadata(bursts: List<Burst>) = withContext(Dispatchers.IO) {
        MapAllCoroutine(bursts.map(burstToMediaItem::transform)) { mediaItemToMetadata.toMediaMetadata(it, includeIcon = true) }()
    }

    suspend fun loadChildren(
        mediaId: String,
        mediaName: String
    ): List<MediaBrowserCompat.MediaItem> {
        val request = toMediaRequest(mediaId)
        val bursts = fetchPlaylist(request)
        val list = convertToMetadata(bursts)
        return list.map {
            val id = it.mediaId
            // Each child's id is prefixed with the parent name, so mediaName "news" and id "b1"
            // give "news:::b1"; metadata without an id gives null.
            val bursturi =
                if (id != null) "$mediaName:::$id" else null
            it.toMediaItem(bursturi)
        }
    }

    suspend fun loadSections(): List<Section3> {
        // On failure the error is published and an empty list is returned, so callers cannot tell
        // failure from no sections.
        return when (val result = getSections.execute(clientId)) {
            is Outcome.Success -> result.data
            is Outcome.Failure -> {
                reportError(result.error)
                emptyList()
            }
        }
    }

    /**
     * Every fetch gets a fresh random player session id.
     */
    internal suspend fun fetchPlaylist(request: Playlist.PlaylistRequest) = playlistUseCase.run(
        PlaylistUseCase.Params(
            request = request,
            playerSessionId = uuidProvider.randomUuid()
        )
    ).let {
        // Failures are published through reportError and become an empty list.
        when (it) {
            is Outcome.Success -> it.data.bursts
            is Outcome.Failure -> {
                reportError(it.error)
                emptyList()
            }
        }
    }

    internal fun reportError(repositoryError: RepositoryError) {
        // Location failures map by reason, IO failures map to a connection error, and every other
        // error maps to an HTTP error.
        val error = when (repositoryError) {
            is RepositoryError.LocationFailure -> when (repositoryError.reason) {
                RepositoryError.LocationFailure.Reason.PERMISSION_MISSING -> PlaybackErrors.LocationErrorType.NoLocationPermission
                RepositoryError.LocationFailure.Reason.LOCATION_SERVICES_OFFLINE -> PlaybackErrors.LocationErrorType.GpsDisabled
            }
            is RepositoryError.IoFailure -> PlaybackErrors.LocationErrorType.ConnectionError
            else -> PlaybackErrors.LocationErrorType.HttpError
        }
        // Publishing here is how failures reach the session, since the load methods only return
        // empty lists.
        mediaSessionConnection.musicServiceError.value = error
    }

    private fun toMediaRequest(mediaId: String) =
        if (mediaId.contains("__URL_MEDIA_ID__")) {
            val id = mediaId.split(":::")
            Playlist.PlaylistRequest.Url("media", id[1])
        } else {
            Playlist.PlaylistRequest.createCategory(id = mediaId)
        }

    suspend fun notifyPlayed(uri: String?) {
        // This logs the first section item whose Url request matches uri, with the section's
        // index, its title and the item's position within it; nothing is logged when sections fail
        // to load or nothing matches.
        flattenSections()?.find { (_, item) -> ((item.playlistRequest as? Playlist.PlaylistRequest.Url)?.url == uri) }
            ?.let { (section, item) ->
                logger.trackPosition(section.index, section.title, section.items.indexOf(item))
            }
    }

    private suspend fun flattenSections() =
        (getSections.execute(clientId) as? Outcome.Success)?.data?.flatMap { section ->
            section.items.map { section to it }
        }

    suspend fun loadUrl(id: String?, bursturi: String): Pair<List<Burst>, String?> {
        // bursturi fills both arguments of the Url request; id is only returned.
        val request = Playlist.PlaylistRequest.Url(bursturi, bursturi)
        val bursts = fetchPlaylist(request)
        return Pair(bursts, id)
    }

    suspend fun loadSearch(id: String, q: String): Pair<List<Burst>, String?> {
        val request = Playlist.PlaylistRequest.Search(q)
        val bursts = fetchPlaylist(request)
        return Pair(bursts, id)
    }

    /** The media id under which a section item's playlist url is browsed and played (see resolveMediaId). */
    fun urlMediaId(url: String) = "__URL_MEDIA_ID__:::$url"

    override fun search(query: String, callback: (List<MediaMetadataCompat>) -> Unit) {
        // The launch returns at once; callback runs later, when fetchMedia completes.
        launch { fetchMedia(query, callback) }
    }

    override fun fetchMusic(mediaId: String, callback: (Pair<List<MediaMetadataCompat>, String?>?) -> Unit) {
        // The result reaches callback asynchronously, possibly as null.
        launch { ResolveStringCallbackLambda(this@MediaBrowserRepository, mediaId, callback)() }
    }

    /** A user action on a burst (such as a thumbs up from the car, or playing past set times) for analytics. */
    fun sendUserAction(action: PlaybackAction, payload: UiEvent.BurstEvent.BurstPayload) {
        logger.trackItem(action, payload)
    }

    /** A burst that could not be played. */
    fun recordRemoteError(burstId: String) {
        logger.logNonFatalException(IllegalStateException("Burst $burstId could not be played"))
    }

    // Media ids are ":::"-separated: a type marker followed by one or two values.
    suspend fun resolveMediaId(mediaId: String?): Pair<List<Burst>, String?>? {
        // A null id resolves to null; so does any id of an unknown shape.
        return if (mediaId == null) null
        else {
            val reqs = mediaId.split(":::")
            // A url id must be checked before the generic two-part case, or it would be treated as
            // a category.
            if (reqs.size == 2 && reqs[0] == "__URL_MEDIA_ID__") {
                loadUrl(null, reqs[1])
            } else if (reqs.size == 2) {
                // The type marker is the first segment and the id the second, so
                // "__RECENTLY_PLAYED__:::x" loads recently played and returns "x".
                loadCategory(reqs[1], reqs[0])
            } else if (reqs.size == 3 && reqs[0] == "__SEARCH_MEDIA_ID__") {
                // "__SEARCH_MEDIA_ID__:::cats:::s1" searches "cats" and returns "s1".
                loadSearch(reqs[2], reqs[1])
            } else if (reqs.size == 3 && reqs[0] == "__TRAFFIC_MEDIA_ID__") {
                loadRoot(reqs[1])
            } else if (reqs.size == 3 && reqs[0] == "__URL_MEDIA_ID__") {
                // "__URL_MEDIA_ID__:::feed:::u1" loads url "feed" and returns "u1".
                loadUrl(reqs[2], reqs[1])
            } else {
                null
            }
        }
    }

    /**
     * This takes the same second segment that toMediaRequest uses as the url.
     */
    fun extractUrlId(mediaId: String?) = if (mediaId != null && mediaId.contains("__URL_MEDIA_ID__")) {
        mediaId.split(":::")[1]
    } else {
        null
    }
}
