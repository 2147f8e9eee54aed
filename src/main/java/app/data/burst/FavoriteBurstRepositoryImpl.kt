/*
 * Stores and reads favorite bursts through the generated FavoriteBurstQueries, running every call
 * on the IO dispatcher. Reads come back as a live flow of model lists.
 */
package app.data.burst

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList

import javax.inject.Inject

import app.model.AppDispatchers
import app.model.FavoriteBurst
import app.repository.RayRepository

import app.util.ErrorLogger

import favorites.FavoriteBurstQueries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FavoriteBurstRepositoryImpl @Inject constructor(
    private val appDispatchers: AppDispatchers,
    private val nonFatalExceptionLogger: ErrorLogger,
    private val favoriteBurstQueries: FavoriteBurstQueries
) : RayRepository {
    /**
     * Insert failures are swallowed: the exception is logged as non-fatal and the caller only sees
     * false, so callers must check the result.
     */
    override suspend fun saveRay(favoriteBurst: FavoriteBurst): Boolean = withContext(appDispatchers.ioDispatcher) {
        return@withContext try {
            favoriteBurstQueries.insert(favoriteBurst.id, favoriteBurst.title, favoriteBurst.subtitle, favoriteBurst.duration)
            true
        } catch (e: Exception) {
            nonFatalExceptionLogger.logNonFatalException(e)
            false
        }
    }

    /**
     * The flow emits the selectAll result when first collected and again after each change to the
     * queried table, with the query run on the IO dispatcher.
     */
    override fun observeRays(): Flow<List<FavoriteBurst>> {
        return FavoriteBurstFlow(
            favoriteBurstQueries
                .selectAll()
                .asFlow()
                .mapToList(appDispatchers.ioDispatcher)
        )
    }

    /**
     * Despite the name, this deletes the row whose id matches.
     */
    override suspend fun renameRay(id: String) = withContext(appDispatchers.ioDispatcher) {
        favoriteBurstQueries.delete(id)
    }
}
