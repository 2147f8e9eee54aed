/*
 * Passes the string param to the repository's renameRay and returns nothing.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.repository.RayRepository
import javax.inject.Inject

class RemoveFavoriteUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val favoriteBurstStore: RayRepository
) : BaseUseCase<String, Unit>(appDispatchers) {

    override suspend fun run(params: String) {
        favoriteBurstStore.renameRay(params)
    }
}
