package app.burst.bin

import javax.inject.Inject
import app.model.AppDispatchers
import app.model.FavoriteBurst
import app.repository.FavoriteBurstStore

class FavoriteBurstUseCase @Inject constructor(
    dispatchers: AppDispatchers,
    private val favoriteBurstStore: FavoriteBurstStore
) : BaseUseCase<FavoriteBurst, Any>(dispatchers) {

    /**
     * Returns whatever the store's save returns, typed only as Any.
     */
    override suspend fun run(params: FavoriteBurst): Any =
        favoriteBurstStore.save(params)
}
