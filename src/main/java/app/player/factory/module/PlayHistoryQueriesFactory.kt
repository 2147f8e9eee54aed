/*
 * Fetches the database from its provider and returns what its settings method gives, throwing at
 * the non-null assertion if the provider yields null.
 */
package app.player.factory.module

import app.data.burst.AppDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import favorites.PlayHistoryQueries
import javax.inject.Provider

class PlayHistoryQueriesFactory(
        private val databaseProvider: Provider<AppDatabase>
) : Factory<PlayHistoryQueries> {
    override fun get(): PlayHistoryQueries {
        return Preconditions.checkNotNullFromProvides(
                databaseProvider.get()!!
                .settings()
        )
    }
}
