/*
 * Exposes three boolean preference values, each read through a new PreferenceProperty on every
 * call and defaulting to false when its key is absent.
 */
package app.di.prefs

import android.content.SharedPreferences
import app.model.ValueProvider
import app.settings.SettingsFlows
import javax.inject.Inject

class IntroFlags @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : SettingsFlows {

    override fun getVisibleFlow(): ValueProvider<Boolean> =
        PreferenceProperty(sharedPreferences, "topic_intro_id", false)

    override fun getActiveFlow(): ValueProvider<Boolean> =
        PreferenceProperty(sharedPreferences, "burst_intro_id", false)

    override fun getEnabledFlow(): ValueProvider<Boolean> =
        PreferenceProperty(sharedPreferences, "show_intro_id", false)
}
