/*
 * Persists a listened burst by passing it unchanged to the track repository's saveTrack; nothing
 * is returned.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.ListenedBurst
import app.repository.TrackRepository
import javax.inject.Inject

/**
 * A use case for storing a [ListenedBurst].
 */
class RecordListenedBurstUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val listenedBurstStore: TrackRepository
) : BaseUseCase<ListenedBurst, Unit>(appDispatchers) {

    override suspend fun run(listenedBurst: ListenedBurst) {
        // Any exception from saveTrack propagates out of run.
        listenedBurstStore.saveTrack(listenedBurst)
    }
}
