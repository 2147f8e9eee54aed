/*
 * Fetches promote data for an HlsWithAd and returns its burst URL, or null. A Failure returns null
 * without calling the ActionHandler. On Success, the handler gets the input and the fetched data
 * if there is a usable advertisement or ctaData.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.HlsWithAd
import app.model.Outcome
import app.repository.AccountRepository
import app.util.ActionHandler
import javax.inject.Inject
import javax.inject.Provider

class PromoteUserUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val userRepository: AccountRepository,
    private val promoteDataSetter: Provider<ActionHandler>
) : BaseUseCase<HlsWithAd, String?>(appDispatchers) {

    override suspend fun run(hlsWithAd: HlsWithAd): String? {
        return when (val outcome = userRepository.fetchPromote(hlsWithAd)) {
            is Outcome.Success -> {
                // Both payload and burstUrl must be non-null; if either is missing, the else
                // branch runs even though an advertisement exists.
                if (outcome.data.advertisement?.payload != null
                        && outcome.data.advertisement.burstUrl != null) {
                    // The handler is taken from the Provider only on these branches, so none is
                    // obtained when nothing is handled.
                    promoteDataSetter.get().handle(hlsWithAd, outcome.data)
                    outcome.data.advertisement.burstUrl
                } else {
                    // ctaData alone still triggers the handler, but the result stays null.
                    if (outcome.data.ctaData != null) {
                        promoteDataSetter.get().handle(hlsWithAd, outcome.data)
                    }
                    null
                }
            }
            is Outcome.Failure -> {
                null
            }
        }
    }
}
