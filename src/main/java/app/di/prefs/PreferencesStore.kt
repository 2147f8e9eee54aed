package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.coroutines.ZonedDateTimes
import app.feature.ResourceProvider
import app.feature.ThumbnailRepository
import app.model.CatalogItem.RemoteUri
import app.model.Coordinates
import app.model.SerializableCoordinates
import app.settings.PlayerSettings
import com.norvinia.domain.R
import com.google.gson.Gson
import dagger.Reusable
import javax.inject.Inject

@Reusable
class PreferencesStore @Inject constructor(
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences,
    private val resourceProvider: ResourceProvider
) : PlayerSettings {

    /**
     * Stored as Gson JSON of SerializableCoordinates and null when the key is absent. The time
     * string must parse, because the !! throws on a null result.
     */
    override val filter: Coordinates?
        get() = sharedPreferences.getString("coordinates_key", null)
            ?.let { json ->
                gson.fromJson(json, SerializableCoordinates::class.java)
                    .let { Coordinates(it.latitude, it.longitude, ZonedDateTimes.parseZonedDateTime(it.time)!!) }
            }

    /**
     * Default category images are used only when no set was ever stored. A stored empty set comes
     * back empty.
     */
    override val items: Set<RemoteUri>
        get() = sharedPreferences.getStringSet("image_uri_set_id", null)?.map { RemoteUri(it) }?.toSet()
            ?: ThumbnailRepository.defaults.categoryImages

    override val isEnabled: Boolean
        get() = sharedPreferences.getBoolean("is_topics_interaction_key", false)

    override val description: String?
        get() = sharedPreferences.getString("device_id", null)

    override val isHidden: Boolean
        get() = sharedPreferences.getBoolean("displayed_swipe_tutorial_id", false)

    override var title: String?
        get() = sharedPreferences.getString("user_id", null)
        set(value) = sharedPreferences.edit { putString("device_id", value) }

    /**
     * Stored share text wins. The localized resource string is used only when the key is absent.
     */
    override val key: String
        get() = sharedPreferences.getString("playlist_share_text_key", null)
            ?: resourceProvider.getString(R.string.share_playlist_default_text)

    override val type: String
        get() = sharedPreferences.getString("burst_share_text_key", null)
            ?: resourceProvider.getString(R.string.share_burst_default_text)

    override fun setLabel(label: String?) = sharedPreferences.edit { putString("user_id", label) }

    override fun setAutoPlay(hasShown: Boolean) = sharedPreferences.edit { putBoolean("displayed_swipe_tutorial_id", hasShown) }
}
