/*
 * Supplies image URIs and share texts. It answers from the backend app settings once a background
 * fetch has succeeded, and from stored PlayerSettings before that or after a failed fetch. The
 * constructor starts the fetch in GlobalScope, so the fetch is not tied to any owner's lifetime,
 * and this class never retries it.
 */
package app.coordinator

import app.di.core.RetrofitRunner
import app.di.core2.AppSettingsMapper
import app.api.SectionsApi
import app.model.AppSettings
import app.model.ContentUri
import app.model.Outcome
import app.model.ShareTexts
import app.repository.ProfileRepository
import app.settings.PlayerSettings
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsProvider @Inject constructor(
    retrofitRunner: RetrofitRunner,
    private val norviniaApi: SectionsApi,
    appSettingsResponseToAppSettings: AppSettingsMapper,
    preferenceImageCache: Coordinator,
    private val userPreferences: PlayerSettings
) : ProfileRepository {

    /**
     * The backend's app settings, fetched once; until they arrive the stored preferences answer.
     */
    @Volatile
    private var appSettings: AppSettings? = null

    init {
        // If the outcome is anything other than Success, appSettings stays null, and the fallbacks
        // stay in use for the life of this instance.
        GlobalScope.launch {
            val outcome = retrofitRunner.execute(appSettingsResponseToAppSettings) { norviniaApi.getAppSettings() }
            if (outcome is Outcome.Success) appSettings = outcome.data
        }
    }

    /**
     * The volatile field is read once per call, so the result is either the whole fetched list or
     * the stored items, never a mix.
     */
    override fun getRemoteUris(): List<ContentUri.RemoteUri> =
        appSettings?.imageUris ?: userPreferences.items.toList()

    /**
     * The fallback passes type and key in the same positions the mapper fills with the burst and
     * playlist texts.
     */
    override fun getShareTexts(): ShareTexts = appSettings?.shareTexts ?: ShareTexts(
        userPreferences.type,
        userPreferences.key
    )
}
