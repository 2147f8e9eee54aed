/*
 * Saves listened bursts and exposes them as a live list, running queries on the IO dispatcher.
 * Dates are stored as offset date-times and mapped back to zoned ones.
 */
package app.data.burst

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList

import javax.inject.Inject

import app.model.AppDispatchers
import app.model.ListenedBurst
import app.repository.TrackRepository

import favorites.ListenedBurstQueries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ListenedBurstRepositoryImpl @Inject constructor(private val appDispatchers: AppDispatchers, private val listenedBurstQueries: ListenedBurstQueries) : TrackRepository {

    /**
     * The flow emits the selectAllFromLast30Days rows when first collected and again after each
     * table change, and ListenedBurstFlow converts them.
     */
    override fun observeTracks(): Flow<List<ListenedBurst>> {
        return ListenedBurstFlow(
                listenedBurstQueries
                        .selectAllFromLast30Days()
                        .asFlow()
                        .mapToList(appDispatchers.ioDispatcher)
        )
    }

    /**
     * toOffsetDateTime drops the zone rule but keeps the offset and instant, which
     * ListenedBurstMapper restores in the device zone on read.
     */
    override suspend fun saveTrack(listenedBurst: ListenedBurst) = withContext(appDispatchers.ioDispatcher) {
        listenedBurstQueries.replace(listenedBurst.id, listenedBurst.title, listenedBurst.subtitle, listenedBurst.duration, listenedBurst.date.toOffsetDateTime())
    }
}
