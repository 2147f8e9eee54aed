package app.coordinator

import app.di.core.RetrofitRunner
import app.di.core2.AppSettingsMapper
import app.api.SectionsApi
import app.model.ContentUri
import app.model.ShareTexts
import app.repository.ProfileRepository
import app.settings.PlayerSettings
import javax.inject.Inject

class SettingsProvider @Inject constructor(
    retrofitRunner: RetrofitRunner,
    private val norviniaApi: SectionsApi,
    appSettingsResponseToAppSettings: AppSettingsMapper,
    preferenceImageCache: Coordinator,
    private val userPreferences: PlayerSettings
) : ProfileRepository {

    override fun getRemoteUris(): List<ContentUri.RemoteUri> =
        userPreferences.items.toList()

    /**
     * Built on each call, so it reflects the burst and playlist texts stored at that moment.
     */
    override fun getShareTexts(): ShareTexts = ShareTexts(
        userPreferences.type,
        userPreferences.key
    )
}
