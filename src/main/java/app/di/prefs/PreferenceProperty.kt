/*
 * Reads one SharedPreferences value on every call, with no caching, and picks the typed getter
 * from the runtime type of the default value.
 */
package app.di.prefs

import android.content.SharedPreferences
import app.model.ValueProvider

class PreferenceProperty<T>(private val sharedPreferences: SharedPreferences, private val key: String, private val defaultValue: T) :
    ValueProvider<T> {

    /**
     * A null default, or any type other than String, Int, Long, Boolean or Float, falls into the
     * else branch and throws.
     */
    override fun getValue(): T {
        @Suppress("UNCHECKED_CAST")
        return when (defaultValue) {
            is String -> sharedPreferences.getString(key, defaultValue)
            is Int -> sharedPreferences.getInt(key, defaultValue)
            is Long -> sharedPreferences.getLong(key, defaultValue)
            is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
            is Float -> sharedPreferences.getFloat(key, defaultValue)
            else -> throw IllegalArgumentException("generic type not handle")
        } as T
    }
}
