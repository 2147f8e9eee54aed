/*
 * Chains three steps: it loads the user via getUser, updates that user with the given string, then
 * fetches settings for the same user. The first Failure is returned unchanged and later steps are
 * skipped. Success(Unit) is returned only when all three succeed, and the settings data is
 * dropped.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.Outcome
import app.repository.AccountRepository
import javax.inject.Inject

class SaveUserUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val getUser: UserRegistrationLoader,
    private val userRepository: AccountRepository
) : BaseUseCase<String, Outcome<Unit>>(appDispatchers) {

    override suspend fun run(parameters: String): Outcome<Unit> {
        return when (val outcome = getUser()) {
            is Outcome.Success -> {
                // fetchSettings runs only after this update succeeds, and it uses the originally
                // loaded user, not anything returned by the update.
                when (val saveOutcome = userRepository.updateUser(outcome.data, parameters)) {
                    is Outcome.Success -> {
                        when (val settingsOutcome =
                            userRepository.fetchSettings(outcome.data)) {
                            is Outcome.Success -> Outcome.Success(Unit)
                            is Outcome.Failure -> settingsOutcome
                        }
                    }
                    is Outcome.Failure -> saveOutcome
                }
            }
            is Outcome.Failure -> outcome
        }
    }
}
