/*
 * Supplies the queries object by fetching the database from its provider and returning what its
 * search method gives; the non-null assertion throws if the provider yields null.
 */
package app.player.factory.module

import app.data.burst.AppDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import favorites.FavoriteBurstQueries
import javax.inject.Provider

class FavoriteBurstQueriesFactory(
        private val databaseProvider: Provider<AppDatabase>
) : Factory<FavoriteBurstQueries> {
    override fun get(): FavoriteBurstQueries {
        return Preconditions.checkNotNullFromProvides(
                databaseProvider.get()!!
                .search()
        )
    }
}
