/*
 * Supplies the queries object by fetching the database from its provider and returning what its
 * playlist method gives; a null database throws at the assertion.
 */
package app.player.factory.module

import app.data.burst.AppDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import favorites.ListenedBurstQueries
import javax.inject.Provider

class ListenedBurstQueriesFactory(
        private val databaseProvider: Provider<AppDatabase>
) : Factory<ListenedBurstQueries> {
    override fun get(): ListenedBurstQueries {
        return Preconditions.checkNotNullFromProvides(
                databaseProvider.get()!!
                .playlist()
        )
    }
}
