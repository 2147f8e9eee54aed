/*
 * Looks up a location for the given ZonedDateTime through the injected Listener and wraps it in a
 * LocationResult2; run is reached through execute or invoke, so it runs on the computation
 * dispatcher.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.LocationResult2
import app.model.RepositoryError
import app.repository.Listener
import app.util.EventMarker
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class CheckLocationUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val locationRepository: Listener,
    private val gpsAccessChecker: EventMarker
) : BaseUseCase<ZonedDateTime, LocationResult2>(appDispatchers) {

    override suspend fun run(parameter: ZonedDateTime): LocationResult2 {
        val defaultLocation =
            LocationResult2.Failure(RepositoryError.LocationFailure.Reason.PERMISSION_MISSING)
        // Any null from getIfNotExpired gives the PERMISSION_MISSING failure, whatever caused the
        // null.
        return locationRepository.getIfNotExpired(parameter)
            ?.let { LocationResult2.Success(it) } ?: defaultLocation
    }
}
