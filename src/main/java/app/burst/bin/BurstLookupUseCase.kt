/*
 * Looks up a burst by id and, once a user loads successfully, logs a download for it in LogOnly
 * mode. The user is loaded on the computation dispatcher first, and the lookup runs only after
 * that succeeds.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.Burst
import app.model.DownloadLogMode
import app.model.Outcome
import app.model.result
import app.repository.AccountRepository
import app.repository.ItemRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class BurstLookupUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val getUser: UserRegistrationLoader,
    private val userRepository: AccountRepository,
    private val playlistRepository: ItemRepository
) : BaseUseCase<BurstLookupUseCase.Params, Outcome<Unit>?>(appDispatchers) {

    /**
     * Reads only the first emission of the results flow. Returns null when that outcome has no
     * result, the playlist has no bursts, or no burst id matches.
     */
    suspend fun findBurstById(burstId: String): Burst? {
        val playlistOutcome = playlistRepository.observeResults().first()
        val playlist = playlistOutcome.result ?: return null
        return playlist.bursts?.firstOrNull { it.id == burstId }
    }

    override suspend fun run(params: Params): Outcome<Unit>? {
        val userOutcome = withContext(getUser.appDispatchers.computationDispatcher) {
            getUser()
        }

        // A user outcome that is not a success is returned as the result, so no lookup or logging
        // happens.
        if(userOutcome !is Outcome.Success) {
            return userOutcome as Outcome.Failure
        } else {
            // Returns null when no burst matches; otherwise returns the logging outcome for the
            // burst's id and playlistId.
            return findBurstById(params.burstId)?.let { burst ->
                userOutcome.data.let { user ->
                    userRepository.logDownload(
                        user,
                        burst.id,
                        burst.playlistId,
                        DownloadLogMode.LogOnly
                    )
                }
            }
        }
    }

    data class Params(val burstId: String)
}
