/*
 * Implements the account repository by running each remote call inside retrofitRunner.execute,
 * which yields an Outcome. Where a mapper is passed, the raw response is turned into a domain
 * model; calls that pass no mapper return Outcome<Unit>. Settings loaded for a specific user are
 * also pushed into a shared flow with a replay of one, which observeAccounts exposes. The calls
 * keep no order between them, but observers get nothing until fetchSettings first succeeds.
 */
package app.norvinia.repository

import app.api.EventApi
import app.api.ExperienceApi
import app.api.TopStoriesApi
import app.core.factory.AdvertisementMapper
import app.di.core.RetrofitRunner
import app.di.core.bun.repository.EventRequestMapper
import app.di.core.bun.repository.PostPreferenceResponseMapper
import app.di.core.bun.repository.RegisterResponseMapper
import app.di.core.bun.repository.StringWrapMapper
import app.di.core.bun.repository.UserPreferenceRequestMapper
import app.di.core.bun.repository.UserPreferenceResponseMapper
import app.model.AppConfiguration
import app.model.DefaultSettings
import app.model.DownloadLogMode
import app.model.HlsWithAd
import app.model.InterestSettings
import app.model.Outcome
import app.model.PlayerEvent
import app.model.PopularTag
import app.model.PromoteData
import app.model.ReportingData
import app.model.User
import app.repository.AccountRepository
import app.util.HttpClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Singleton scope gives every injection site the same instance, so all observers share one
 * settings flow.
 */
@Singleton
class NorviniaRepositoryImpl @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val norviniaV2Api: TopStoriesApi,
    private val norviniaApi: ExperienceApi,
    private val apAiRouterApi: EventApi,
    private val retrofitRunner: RetrofitRunner,
    private val httpClient: HttpClient,
    stringToPopularTag: StringWrapMapper,
    private val registerResponseToUser: RegisterResponseMapper,
    private val toInterestSettings: UserPreferenceResponseMapper,
    private val playerEventToEventRequest: EventRequestMapper,
    private val toUserPreferenceRequestResponse: UserPreferenceRequestMapper,
    private val postToInterestSettings: PostPreferenceResponseMapper,
    private val advertisementResponseToAdvertisement: AdvertisementMapper
) : AccountRepository {

    /**
     * The arguments are replay 1, no extra buffer and DROP_OLDEST: a new collector at once gets
     * the latest settings, and tryEmit never fails because the older value is dropped.
     */
    private val userChannel = MutableSharedFlow<InterestSettings>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * observeAccounts returns this object typed as a plain Flow.
     */
    private val userFlow = userChannel

    /**
     * Set up the same way as userChannel, with a replay of one and drop-oldest overflow.
     */
    private val popularTagsChannel = MutableSharedFlow<List<PopularTag>>(1, 0, BufferOverflow.DROP_OLDEST)
    private val popularTagsFlow = popularTagsChannel

    // Successful results are published to observers of the settings flow.
    override suspend fun fetchSettings(user: User): Outcome<InterestSettings> =
        retrofitRunner.execute(toInterestSettings) {
            norviniaV2Api.getUserPreferences(user.userId)
        }.also { outcome ->
            if (outcome is Outcome.Success) {
                // tryEmit does not suspend and replaces any held value. A failed refresh leaves the
                // last published settings in place rather than clearing them.
                userChannel.tryEmit(outcome.data)
            }
        }

    override suspend fun registerDevice(user: User, name: String): Outcome<Unit> =
        retrofitRunner.execute {
            // The arguments are positional: name, then the user's id, then the configured app key.
            norviniaV2Api.removeTrendingKeyword(name, user.userId, appConfiguration.appKey)
        }

    override suspend fun fetchUser(name: String): Outcome<User> {
        return retrofitRunner.execute(registerResponseToUser) {
            // The caller's name is sent as the userId with setPreferences on, and
            // registerResponseToUser builds the User from the reply.
            norviniaV2Api.registerUser(
                userId = name,
                setPreferences = true
            )
        }
    }

    override suspend fun sendPlayerEvent(sessionId: String, event: PlayerEvent): Outcome<Unit> {
        return retrofitRunner.execute {
            // The log level is fixed to "event" and the session id goes in as name; the event is
            // converted inside the block given to execute, so that conversion runs as part of the
            // executed call.
            apAiRouterApi.postEvent(
                logLevel = "event",
                name = sessionId,
                eventRequest = playerEventToEventRequest.transform(event)
            )
        }
    }

    override suspend fun fetchInterestSettings(): Outcome<InterestSettings> =
        retrofitRunner.execute(toInterestSettings) {
            // Reads the preferences of the fixed default automotive user, not of any caller's
            // account.
            norviniaV2Api.getUserPreferences(userId = DefaultSettings.defaultAutomotive.userId)
        }

    override suspend fun fetchPromote(hlsWithAd: HlsWithAd): Outcome<PromoteData> =
        retrofitRunner.execute(advertisementResponseToAdvertisement) {
            // The stream URL is passed unchanged, and the advertisement response is mapped to
            // PromoteData.
            norviniaApi.getAdvertisement(hlsWithAd.url)
        }

    override suspend fun logDownload(
        user: User,
        text: String,
        position: Long,
        mode: DownloadLogMode
    ): Outcome<Unit> =
        retrofitRunner.execute {
            // Arguments are positional and appKey appears twice, so their order must track
            // playBurst's parameter list exactly.
            norviniaApi.playBurst(
                appConfiguration.appKey,
                position,
                text,
                user.userId,
                appConfiguration.appKey,
                mode.value
            )
        }

    override suspend fun updateUser(user: User, name: String): Outcome<Unit> =
        retrofitRunner.execute {
            // Named arguments here tie each value to its parameter, unlike the positional call in
            // logDownload.
            norviniaV2Api.addTrendingKeyword(
                keyword = name,
                userId = user.userId,
                appKey = appConfiguration.appKey
            )
        }

    override suspend fun saveSettings(
        user: User,
        settings: InterestSettings
    ): Outcome<InterestSettings> =
        retrofitRunner.execute(postToInterestSettings) {
            // Settings are converted to the request model before sending, and
            // postToInterestSettings maps the server's reply into the returned settings.
            norviniaV2Api.postUserPreferences(
                userId = user.userId,
                apiUserPreferences = toUserPreferenceRequestResponse.transform(settings)
            )
        }

    override suspend fun sendReport(reportingData: ReportingData): Outcome<Unit> =
        retrofitRunner.execute {
            // A plain GET to the report URL; any response body is discarded and only the Outcome
            // is returned.
            httpClient.get(reportingData.url)
        }

    /**
     * Only fetchSettings feeds this flow. Results from fetchInterestSettings and saveSettings are
     * never published here.
     */
    override fun observeAccounts(): Flow<InterestSettings> = userFlow
}
