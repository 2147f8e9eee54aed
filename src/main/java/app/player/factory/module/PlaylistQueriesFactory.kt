/*
 * Fetches the database from its provider and returns what its history method gives, throwing at
 * the non-null assertion if the provider yields null.
 */
package app.player.factory.module

import app.data.burst.AppDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import db.PlaylistRequestQueries
import javax.inject.Provider

class PlaylistQueriesFactory(
        private val databaseProvider: Provider<AppDatabase>
) : Factory<PlaylistRequestQueries> {
    override fun get(): PlaylistRequestQueries {
        return Preconditions.checkNotNullFromProvides(
                databaseProvider.get()!!
                .history()
        )
    }
}
