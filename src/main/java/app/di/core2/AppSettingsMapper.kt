/*
 * Converts an AppSettingsResponse into AppSettings, wrapping each big burst placeholder URL and
 * each preference image in ContentUri.RemoteUri.
 */
package app.di.core2

import app.model.AppSettings
import app.model.ContentUri
import app.model.PreferenceImage
import app.model.ShareTexts
import app.util.Mapper
import com.norvinia.data.network.models.AppSettingsResponse
import javax.inject.Inject

class AppSettingsMapper @Inject constructor(
) : Mapper<AppSettingsResponse, AppSettings> {

    override fun transform(from: AppSettingsResponse): AppSettings {
        // Order is kept. An empty list in the response stays empty, and SettingsProvider then
        // returns that empty list rather than falling back.
        val imageUrls = from.images.placeholder.burst.big.map { ContentUri.RemoteUri(it) }
        val shareTexts = ShareTexts(from.texts.share.burst, from.texts.share.playlist)
        val preferenceImages =
            from.preferences.map { PreferenceImage(it.name, ContentUri.RemoteUri(it.image)) }

        return AppSettings(imageUrls, shareTexts, preferenceImages)
    }
}
