package app.burst.bin

import app.model.AppDispatchers
import app.model.Burst
import app.repository.ContentQuery
import javax.inject.Inject

/**
 * A use case to retrieve a URL to a [Burst] resource.
 */
class BurstUrlUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val burstUrlRepository: ContentQuery
) : BaseUseCase<BurstUrlUseCase.Params, Any?>(appDispatchers) {

    /**
     * Returns whatever the repository gives for the burst, unchanged; the result is untyped, so
     * callers must cast it.
     */
    override suspend fun run(params: Params): Any? {
        return burstUrlRepository.fetchShareUrl(params.burst)
    }

    data class Params(val burst: Burst)
}
