package app.model

/**
 * A location lookup: the coordinates, or why there are none.
 */
sealed class LocationResult2 {
    data class Success(val coordinates: Coordinates?) : LocationResult2()

    data class Failure(val reason: RepositoryError.LocationFailure.Reason) : LocationResult2()
}
