/*
 * Implements PlayerSettings directly over SharedPreferences, using Gson for stored coordinates and
 * ResourceProvider for default share texts. Getters read on each call and fall back to null,
 * false, a bundled image set or a string resource. Setters write through the androidx edit
 * extension, which applies asynchronously by default.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.coroutines.ZonedDateTimes
import app.feature.ResourceProvider
import app.feature.ThumbnailRepository
import app.model.ContentUri.RemoteUri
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
     * The stored JSON is mapped into Coordinates, and the !! throws if the stored time string
     * parses to null.
     */
    override fun getFilter(): Coordinates? = sharedPreferences.getString("coordinates_key", null)
            ?.let { json ->
                gson.fromJson(json, SerializableCoordinates::class.java)
                    .let { Coordinates(it.latitude, it.longitude, ZonedDateTimes.parseZonedDateTime(it.time)!!) }
            }

    /**
     * Only a missing key yields categoryImages; a stored empty set returns an empty set.
     */
    override fun getItems(): Set<RemoteUri> = sharedPreferences.getStringSet("image_uri_set_id", null)?.map { RemoteUri(it) }?.toSet()
            ?: ThumbnailRepository.categoryImages

    override fun isEnabled(): Boolean = sharedPreferences.getBoolean("is_topics_interaction_key", false)

    override fun getDescription(): String? = sharedPreferences.getString("device_id", null)

    override fun isHidden(): Boolean = sharedPreferences.getBoolean("displayed_swipe_tutorial_id", false)

    override fun getTitle(): String? = sharedPreferences.getString("user_id", null)

    /**
     * This writes the key that getDescription reads, not the one getTitle reads.
     */
    override fun setTitle(title: String?) = sharedPreferences.edit { putString("device_id", title) }

    override fun getKey(): String = sharedPreferences.getString("playlist_share_text_key", null)
            ?: resourceProvider.getString(R.string.share_playlist_default_text)

    override fun getType(): String = sharedPreferences.getString("burst_share_text_key", null)
            ?: resourceProvider.getString(R.string.share_burst_default_text)

    /**
     * This writes the key that getTitle reads.
     */
    override fun setLabel(label: String?) = sharedPreferences.edit { putString("user_id", label) }

    /**
     * This writes the same flag that isHidden reads.
     */
    override fun setAutoPlay(hasShown: Boolean) = sharedPreferences.edit { putBoolean("displayed_swipe_tutorial_id", hasShown) }
}
