package app.player.factory.module

import app.data.burst.AppDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import favorites.FavoriteBurstQueries2
import javax.inject.Provider

class PlaylistQueriesFactory(
        private val databaseProvider: Provider<AppDatabase>
) : Factory<FavoriteBurstQueries2> {
    /**
     * A null database throws at the !! before the provides null check ever runs.
     */
    override fun get(): FavoriteBurstQueries2 {
        return Preconditions.checkNotNullFromProvides(
                databaseProvider.get()!!
                .history()
        )
    }
}
