/*
 * Runs a suspending network call and returns an Outcome instead of letting exceptions escape,
 * mapping each failure to a RepositoryError kind; the mapper overload delegates here.
 */
package app.di.core

import app.model.Outcome
import app.model.RepositoryError
import app.util.Mapper
import dagger.Reusable
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject

@Reusable
class RetrofitRunner @Inject constructor() {

    /**
     * Wraps the call's value in Success; any other Exception is printed and becomes Failure, so a
     * 404 HttpException yields Failure(NotFound).
     */
    suspend fun <T> execute(function: suspend () -> T): Outcome<T> {
        return try {
            Outcome.Success(function.invoke())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming a Failure.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            val error = when (e){
                is HttpException -> when (e.code()){
                        400 -> RepositoryError.ApiError.BadRequest
                        401 -> RepositoryError.ApiError.Unauthorized
                        403 -> RepositoryError.ApiError.Forbidden
                        404 -> RepositoryError.ApiError.NotFound
                        409 -> RepositoryError.ApiError.Conflict
                        500 -> RepositoryError.ApiError.ServerError
                        // Unlisted codes, such as 502, become HttpFailure holding the exception.
                        429 -> RepositoryError.ApiError.RateLimited
                    else -> RepositoryError.ApiError.HttpFailure(e)
                }
                is IllegalArgumentException -> RepositoryError.Unavailable
                is IOException -> RepositoryError.IoFailure(e)
                else -> RepositoryError.UnknownFailure(e)
            }
            Outcome.Failure(error)
        }
    }

    suspend fun <T, E> execute(mapper: Mapper<T, E>, function: suspend () -> T): Outcome<E> {
        // The mapper runs inside the wrapped block, so an exception from it also becomes a
        // Failure.
        return execute { mapper.transform(function()) }
    }
}
