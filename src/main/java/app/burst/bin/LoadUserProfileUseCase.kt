/*
 * Loads a user's InterestSettings in two steps: registration loading on the loader's computation
 * dispatcher, then a settings fetch for the loaded user.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.InterestSettings
import app.model.Outcome
import app.model.User
import app.repository.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LoadUserProfileUseCase @Inject constructor(appDispatchers: AppDispatchers,
                                                 private val getUser: UserRegistrationLoader,
                                                 private val userRepository: AccountRepository)
    : AppUseCase<Outcome<InterestSettings>>(appDispatchers) {

    override suspend fun execute(): Outcome<InterestSettings> {
        // A Failure from loading is returned as is, so the settings fetch only runs once a User is
        // available.
        return when (val outcome = withContext(getUser.appDispatchers.computationDispatcher) { getUser.execute() }) {
            is Outcome.Success -> userRepository.fetchSettings(outcome.data)
            is Outcome.Failure -> outcome
        }
    }
}
