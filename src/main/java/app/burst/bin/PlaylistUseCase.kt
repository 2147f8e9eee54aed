package app.burst.bin

import app.model.AppDispatchers
import app.model.Coordinates
import app.model.DeviceType
import app.model.LocationResult2
import app.model.Outcome
import app.model.Playlist
import app.model.SettingsTab
import app.model.RepositoryError
import app.model.User
import app.repository.ItemRepository
import app.repository.RayRepository
import app.repository.TrackRepository
import app.util.EventTracker
import app.util.DeviceTypeGetter
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.threeten.bp.ZonedDateTime

/**
 * Resolves a Playlist.PlaylistRequest into an Outcome<Playlist>. It first loads the user, then
 * sends each request kind to the matching repository call or helper, and tracks an event only for
 * playlists that were fetched successfully. The constructor arguments are kept as public
 * properties so that the helper methods below can reach them.
 */
public class PlaylistUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    getUser: ExperienceRequestUseCase,
    getLocation: CheckLocationUseCase,
    requestSourceProvider: DeviceTypeGetter,
    playlistRepository: ItemRepository,
    listenedBurstStore: TrackRepository,
    favoriteBurstStore: RayRepository,
    eventLogger: EventTracker,
) :
    BaseUseCase<PlaylistUseCase.Params, Outcome<Playlist>>(
        dispatchers = appDispatchers,
    ) {

    val getUser = getUser

    val getLocation = getLocation

    /**
     * Its get() is called again for every repository call, so the device type is read once per
     * request instead of being cached in the use case.
     */
    val requestSourceProvider = requestSourceProvider

    val playlistRepository = playlistRepository

    /**
     * Only fetchListenedBurstItems reads this store, taking the track ids that are stored at the
     * moment of the call.
     */
    val listenedBurstStore = listenedBurstStore

    /**
     * Only fetchFavoriteBurstIds reads this store, taking the ray ids that are stored at the
     * moment of the call.
     */
    val favoriteBurstStore = favoriteBurstStore

    val eventLogger = eventLogger

    /**
     * The same playerSessionId is passed unchanged to every repository call and Playlist.create
     * call made for this request.
     */
    public data class Params(
        public val request: Playlist.PlaylistRequest,
        public val playerSessionId: String,
    )

    public override suspend fun run(params: Params): Outcome<Playlist> {
        /**
         * If loading the user fails, that failure is returned as it is, and no playlist is fetched
         * or tracked.
         */
        return when (val userOutcome = getUser(ExperienceRequestUseCase.Params(params.request))) {
            is Outcome.Failure -> userOutcome
            is Outcome.Success -> {
                val playlistOutcome = routeRequest(
                    request = params.request,
                    user = userOutcome.data,
                    playerSessionId = params.playerSessionId,
                )
                // Only a successful playlist is passed to trackEvent, but the outcome is returned
                // whether it succeeded or failed.
                when (playlistOutcome) {
                    is Outcome.Failure -> Unit
                    is Outcome.Success -> {
                        eventLogger.trackEvent(playlistOutcome.data)
                    }
                }
                playlistOutcome
            }
        }
    }

    suspend fun routeRequest(
        request: Playlist.PlaylistRequest,
        user: User,
        playerSessionId: String,
    ): Outcome<Playlist> {
        // This `when` is an expression with no else branch, so it must cover every PlaylistRequest
        // subtype. A new subtype needs its own branch here before this code compiles.
        return when (request) {
            is Playlist.PlaylistRequest.Search -> {
                // Search passes request.query as the name, while VoiceSearch below passes null in
                // the same position.
                playlistRepository.fetchByName(
                    request,
                    playerSessionId,
                    user,
                    request.query,
                    requestSourceProvider.get(),
                )
            }

            is Playlist.PlaylistRequest.Url -> {
                // The fallback below never loops. defaultSource is a Media request, so the second
                // routeRequest takes the Media branch and cannot reach Url again.
                when (val sessionResult = fetchSessionRequest(user, request, playerSessionId)) {
                    is Outcome.Failure -> sessionResult
                    is Outcome.Success -> {
                        if (sessionResult.data.bursts.isNotEmpty()) {
                            Outcome.Success(sessionResult.data)
                        } else {
                            // An empty session playlist falls back to the default media source.
                            routeRequest(
                                request = defaultSource,
                                user = user,
                                playerSessionId = playerSessionId,
                            )
                        }
                    }
                }
            }

            is Playlist.PlaylistRequest.SourceId -> {
                // The position argument is always the literal 0 here, whatever the SourceId
                // request holds.
                playlistRepository.fetchByPosition(
                    request,
                    playerSessionId,
                    user,
                    0,
                    requestSourceProvider.get(),
                )
            }

            is Playlist.PlaylistRequest.FromBurstId -> {
                // Both arguments before user are passed as null for a single burst id request.
                playlistRepository.fetchPage(
                    request,
                    playerSessionId,
                    null,
                    null,
                    user,
                    requestSourceProvider.get(),
                )
            }

            is Playlist.PlaylistRequest.AsyncPersonal -> {
                // The AsyncPersonal request itself is not used. The playlist is fetched and built
                // for defaultSource, so the result carries that Media request instead.
                fetchPlaylistByCategory(user, defaultSource, playerSessionId)
            }

            is Playlist.PlaylistRequest.ShowId -> {
                // The count argument is always the literal 0 here, as in the SourceId branch.
                playlistRepository.fetchByCount(
                    request,
                    playerSessionId,
                    user,
                    0,
                    requestSourceProvider.get(),
                )
            }

            is Playlist.PlaylistRequest.WeatherTraffic -> {
                // This branch needs coordinates. resolveLocationRequest turns a location failure
                // into an Outcome.Failure.
                resolveLocationRequest(
                    request = request,
                    user = user,
                    playerSessionId = playerSessionId,
                )
            }

            is Playlist.PlaylistRequest.Source -> {
                playlistRepository.fetchById(
                    request,
                    playerSessionId,
                    user,
                    request.id,
                    requestSourceProvider.get(),
                )
            }

            is Playlist.PlaylistRequest.VoiceSearch -> {
                playlistRepository.fetchByName(
                    request,
                    playerSessionId,
                    user,
                    null,
                    requestSourceProvider.get(),
                )
            }

            is Playlist.PlaylistRequest.FromBurstIds -> {
                // The request's own burstIds are passed through. The same kind of request is built
                // by fetchPlaylistItems for recently played and favorite items.
                playlistRepository.fetchByIds(
                    request,
                    playerSessionId,
                    request.burstIds,
                    user,
                    requestSourceProvider.get(),
                )
            }

            is Playlist.PlaylistRequest.RecentlyPlayed -> {
                // Reads the ids of listened tracks from local storage and then fetches them by id.
                fetchListenedBurstItems(user, request, playerSessionId)
            }

            is Playlist.PlaylistRequest.UserGenerated -> {
                playlistRepository.fetchByQuery(
                    request,
                    playerSessionId,
                    user,
                    request.id,
                    requestSourceProvider.get(),
                )
            }

            is Playlist.PlaylistRequest.Account -> {
                playlistRepository.fetchByKey(
                    request,
                    playerSessionId,
                    user,
                    request.id,
                    requestSourceProvider.get(),
                )
            }

            is Playlist.PlaylistRequest.Favorites -> {
                // Reads the ids of favorite rays from local storage and then fetches them by id.
                fetchFavoriteBurstIds(user, request, playerSessionId)
            }

            is Playlist.PlaylistRequest.Media -> {
                fetchPlaylistByCategory(user, request, playerSessionId)
            }

            is Playlist.PlaylistRequest.ByteData -> {
                playlistRepository.fetchByPayload(
                    request,
                    playerSessionId,
                    user,
                    request.byteArray,
                    requestSourceProvider.get(),
                )
            }
        }
    }

    suspend fun fetchPlaylistByCategory(
        user: User,
        request: Playlist.PlaylistRequest.Media,
        playerSessionId: String,
    ): Outcome<Playlist> {
        // This `when` has no else branch, so it must list every SettingsTab value. Settings goes
        // straight to fetchByLocation with null coordinates and request.id as the media id.
        // Category goes through the string matching in fetchPlaylistByMedia.
        return when (request.mediaType) {
            // For Category, request.id is passed as mediaId to fetchPlaylistByMedia.
            SettingsTab.Category -> {
                fetchPlaylistByMedia(
                    request = request,
                    mediaId = request.id,
                    user = user,
                    deviceType = requestSourceProvider.get(),
                    playerSessionId = playerSessionId,
                )
            }

            SettingsTab.Settings -> {
                // For Settings, no location is looked up: null is passed where
                // fetchByLocation-style calls take coordinates, and request.id is passed in the
                // next slot.
                playlistRepository.fetchNearby(
                    request,
                    playerSessionId,
                    user,
                    null,
                    request.id,
                    requestSourceProvider.get(),
                )
            }
        }
    }

    suspend fun fetchPlaylistByMedia(
        request: Playlist.PlaylistRequest.Media,
        mediaId: String,
        user: User,
        deviceType: DeviceType,
        playerSessionId: String,
    ): Outcome<Playlist> {
        // Matching is on exact strings and is case-sensitive. For example, "top stories" does not
        // match "Top Stories", so it falls through to fetchByToken with "top stories" as the
        // token.
        return when (mediaId) {
            "Personalized List" -> {
                // This can be null when the location lookup fails or returns no coordinates. The
                // nearby fetch is still made with null in that case.
                val coordinates = fetchLocation()
                playlistRepository.fetchNearby(
                    request,
                    playerSessionId,
                    user,
                    coordinates,
                    null,
                    deviceType,
                )
            }

            "Recently Played" -> {
                playlistRepository.fetchAllPlaylists(
                    request,
                    playerSessionId,
                    user,
                    deviceType,
                )
            }

            "Top Stories" -> {
                playlistRepository.fetchAll(
                    request,
                    playerSessionId,
                    user,
                    deviceType,
                )
            }

            else -> {
                // Any mediaId not listed above is passed through as the token.
                playlistRepository.fetchByToken(
                    request,
                    playerSessionId,
                    user,
                    mediaId,
                    deviceType,
                )
            }
        }
    }

    suspend fun resolveLocationRequest(
        request: Playlist.PlaylistRequest.WeatherTraffic,
        user: User,
        playerSessionId: String,
    ): Outcome<Playlist> {
        // Asks getLocation.execute for a location, passing NOW_PLUS_DAY.
        return when (val locationResult = getLocation.execute(NOW_PLUS_DAY)) {
            is LocationResult2.Failure -> {
                // The failure reason is wrapped in RepositoryError.LocationFailure, so callers see
                // a repository-style error.
                Outcome.Failure(RepositoryError.LocationFailure(locationResult.reason))
            }

            is LocationResult2.Success -> {
                // A successful lookup can still carry null coordinates. In that case no fetch is
                // made, and a playlist with an empty query is built locally and returned as a
                // success.
                if (locationResult.coordinates != null) {
                    playlistRepository.fetchNear(
                        request,
                        playerSessionId,
                        user,
                        locationResult.coordinates,
                        requestSourceProvider.get(),
                    )
                } else {
                    Outcome.Success(
                        Playlist.create(
                            request = request,
                            playerSessionId = playerSessionId,
                            query = "",
                        ),
                    )
                }
            }
        }
    }

    suspend fun fetchLocation(): Coordinates? {
        // Any result that is not a Success, as well as a Success with null coordinates, gives
        // null. The failure reason is dropped here.
        return (getLocation.execute(NOW_PLUS_DAY) as? LocationResult2.Success)?.coordinates
    }

    suspend fun fetchSessionRequest(
        user: User,
        request: Playlist.PlaylistRequest.Url,
        playerSessionId: String,
    ): Outcome<Playlist> {
        // Here the location is optional: null coordinates are passed to fetchNearQuery and do not
        // stop the request.
        val coordinates = fetchLocation()
        return playlistRepository.fetchNearQuery(
            request,
            playerSessionId,
            request.url,
            user,
            coordinates,
            requestSourceProvider.get(),
        )
    }

    suspend fun fetchListenedBurstItems(
        user: User,
        request: Playlist.PlaylistRequest.RecentlyPlayed,
        playerSessionId: String,
    ): Outcome<Playlist> {
        // first() suspends until the flow emits and then takes that one snapshot. Later changes to
        // the store do not affect this request.
        val burstIds = listenedBurstStore.observeTracks()
            .first()
            .map { it.id }
        // If no tracks are stored, fetchPlaylistItems returns a locally built playlist without
        // calling the repository.
        return fetchPlaylistItems(user, request, playerSessionId, burstIds)
    }

    suspend fun fetchFavoriteBurstIds(
        user: User,
        request: Playlist.PlaylistRequest.Favorites,
        playerSessionId: String,
    ): Outcome<Playlist> {
        // Same snapshot approach as fetchListenedBurstItems, using the favorite rays flow.
        val burstIds = favoriteBurstStore.observeRays()
            .first()
            .map { it.id }
        return fetchPlaylistItems(user, request, playerSessionId, burstIds)
    }

    suspend fun fetchPlaylistItems(
        user: User,
        request: Playlist.PlaylistRequest,
        playerSessionId: String,
        burstIds: List<String>,
    ): Outcome<Playlist> {
        // An empty id list makes no repository call. For example, with no favorites, [] returns
        // Playlist.create(request, playerSessionId, "") for the original request.
        if (burstIds.isEmpty()) {
            return Outcome.Success(
                Playlist.create(
                    request = request,
                    playerSessionId = playerSessionId,
                    query = "",
                ),
            )
        }

        // The request is rebuilt as FromBurstIds, keeping the original title as mediaName. For
        // example, ids ["a", "b"] give playStartId "a". The fetched playlist belongs to this new
        // request, not to the RecentlyPlayed or Favorites request passed in.
        val burstRequest = Playlist.PlaylistRequest.FromBurstIds(
            burstIds = burstIds,
            mediaName = request.title,
            playStartId = burstIds.first(),
        )

        // Calls the repository the same way as the FromBurstIds branch of routeRequest.
        return playlistRepository.fetchByIds(
            burstRequest,
            playerSessionId,
            burstRequest.burstIds,
            user,
            requestSourceProvider.get(),
        )
    }

    companion object {
        /**
         * This value is computed once, when the companion object is initialized. Every later
         * location call passes that same instant, not a time one day after the call.
         */
        @JvmField
        val NOW_PLUS_DAY = ZonedDateTime.now().plusDays(1)
    }

    /**
     * routeRequest falls back to this value when a Url playlist is empty, and AsyncPersonal uses
     * it in place of its own request.
     */
    val defaultSource = Playlist.PlaylistRequest.createTopStories()
}
