package app.norvinia.repository

import app.api.NorviniaAiApi
import app.api.NorviniaApi
import app.api.CampaignApi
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
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * Singleton scope means the channels are shared by every consumer of this repository, so all
 * observers see one settings stream.
 */
@Singleton
class NorviniaRepositoryImpl @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val norviniaV2Api: NorviniaApi,
    private val norviniaApi: CampaignApi,
    private val apAiRouterApi: NorviniaAiApi,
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
     * Conflated, so only the latest settings are kept and each new collector of userFlow gets that
     * value first. No value is replayed before the first successful refresh.
     */
    private val userChannel = ConflatedBroadcastChannel<InterestSettings>()
    private val userFlow = userChannel.asFlow()

    private val popularTagsChannel = ConflatedBroadcastChannel<List<PopularTag>>()
    private val popularTagsFlow = popularTagsChannel.asFlow()

    // Successful results are published to observers of the settings flow.
    override suspend fun refreshUser(user: User): Outcome<InterestSettings> =
        retrofitRunner.execute(toInterestSettings) {
            norviniaV2Api.getUserPreferences(user.userId)
        }.also { outcome ->
            if (outcome is Outcome.Success) {
                // offer does not suspend and replaces any held value. A failed refresh leaves the
                // last published settings in place rather than clearing them.
                userChannel.offer(outcome.data)
            }
        }

    override suspend fun clearUserData(user: User, name: String): Outcome<Unit> =
        retrofitRunner.execute {
            norviniaV2Api.removeTrendingKeyword(name, user.userId, appConfiguration.appKey)
        }

    override suspend fun fetchUserByName(name: String): Outcome<User> {
        return retrofitRunner.execute(registerResponseToUser) {
            // The given name is sent as the device token. The response is converted to a User by
            // registerResponseToUser.
            norviniaV2Api.registerUser(
                deviceToken = name,
                force = true
            )
        }
    }

    override suspend fun sendEvent(sessionId: String, event: PlayerEvent): Outcome<Unit> {
        return retrofitRunner.execute {
            apAiRouterApi.postEvent(
                campaign = "event",
                signature = sessionId,
                eventRequest = playerEventToEventRequest.transform(event)
            )
        }
    }

    override suspend fun fetchCurrentUser(): Outcome<InterestSettings> =
        retrofitRunner.execute(toInterestSettings) {
            // Uses the DefaultSettings.defaultAutomotive id instead of a caller's user.
            norviniaV2Api.getUserPreferences(userId = DefaultSettings.defaultAutomotive)
        }

    override suspend fun fetchPopularTags(hlsWithAd: HlsWithAd): Outcome<PromoteData> =
        retrofitRunner.execute(advertisementResponseToAdvertisement) {
            norviniaApi.getAdvertisement(hlsWithAd.url)
        }

    override suspend fun sendPlayback(
        user: User,
        text: String,
        position: Long,
        mode: DownloadLogMode
    ): Outcome<Unit> =
        retrofitRunner.execute {
            // Arguments are positional and appKey appears twice, so their order must track
            // postPlayback's parameter list exactly.
            norviniaApi.postPlayback(
                appConfiguration.appKey,
                position,
                text,
                user.userId,
                appConfiguration.appKey,
                mode.value
            )
        }

    override suspend fun updateUserName(user: User, name: String): Outcome<Unit> =
        retrofitRunner.execute {
            norviniaV2Api.addTrendingKeyword(
                keyword = name,
                userId = user.userId,
                appKey = appConfiguration.appKey
            )
        }

    override suspend fun saveUserPreferences(
        user: User,
        settings: InterestSettings
    ): Outcome<InterestSettings> =
        retrofitRunner.execute(postToInterestSettings) {
            norviniaV2Api.postUserPreferences(
                userId = user.userId,
                preference = toUserPreferenceRequestResponse.transform(settings)
            )
        }

    override suspend fun registerDevice(reportingData: ReportingData): Outcome<Unit> =
        retrofitRunner.execute {
            // Goes through the plain HTTP client, not a Retrofit service, but is still run by
            // retrofitRunner so callers get an Outcome.
            httpClient.get(reportingData.url)
        }

    /**
     * Only refreshUser feeds this flow. Results from fetchCurrentUser and saveUserPreferences are
     * never published here.
     */
    override val observeAccounts: Flow<InterestSettings>
        get() = userFlow
}
