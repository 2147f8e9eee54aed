/*
 * Errors fall into API errors for HTTP responses, Unavailable, I/O failures, any other exception,
 * and location failures. The data classes keep the exception or reason for callers to inspect; the
 * objects carry nothing beyond their kind.
 */
package app.model

import retrofit2.HttpException
import java.io.IOException

/**
 * Why a repository call failed; RetrofitRunner maps thrown exceptions and HTTP codes onto these.
 */
sealed class RepositoryError {
    sealed class ApiError : RepositoryError() {
        object BadRequest : ApiError()
        object Unauthorized : ApiError()
        object Forbidden : ApiError()
        object NotFound : ApiError()
        object Conflict : ApiError()
        object ServerError : ApiError()
        object RateLimited : ApiError()
        data class HttpFailure(val exception: HttpException) : ApiError()
    }

    object Unavailable : RepositoryError()

    data class IoFailure(val exception: IOException) : RepositoryError()

    data class UnknownFailure(val exception: Exception) : RepositoryError()

    /**
     * The same Reason is what LocationResult2.Failure carries.
     */
    data class LocationFailure(val reason: Reason) : RepositoryError() {
        enum class Reason { PERMISSION_MISSING, LOCATION_SERVICES_OFFLINE }
    }
}
