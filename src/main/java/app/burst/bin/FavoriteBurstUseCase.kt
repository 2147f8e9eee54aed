/*
 * Saves a favorite burst through the repository's saveRay and returns whatever that call gives
 * back, typed only as Any.
 */
package app.burst.bin

import javax.inject.Inject
import app.model.AppDispatchers
import app.model.FavoriteBurst
import app.repository.RayRepository

class FavoriteBurstUseCase @Inject constructor(
    dispatchers: AppDispatchers,
    private val favoriteBurstStore: RayRepository
) : BaseUseCase<FavoriteBurst, Any>(dispatchers) {

    override suspend fun run(params: FavoriteBurst): Any =
        favoriteBurstStore.saveRay(params)
}
