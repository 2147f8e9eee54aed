/*
 * Dagger factory that opens the private SharedPreferences file named "Preferences" from the
 * provided Context on each get, and fails on a null result.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SharedPreferencesFactory(
    private val contextProvider: Provider<Context>
) : Factory<SharedPreferences> {

    override fun get(): SharedPreferences =
        Preconditions.checkNotNullFromProvides("Preferences".let {contextProvider.get().getSharedPreferences(it, Context.MODE_PRIVATE)})
}
