/*
 * Supplies an ExoDatabaseProvider built from the provided context. The cache and download manager
 * factories take it to store their index data.
 */
package app.player.media

import android.content.Context

import com.google.android.exoplayer2.database.ExoDatabaseProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class DatabaseProviderFactory (
    val contextProvider: Provider<Context>
) : Factory<ExoDatabaseProvider> {
    override fun get(): ExoDatabaseProvider {
        val context = contextProvider.get()
        return Preconditions.checkNotNullFromProvides(ExoDatabaseProvider(context))
    }
}
