/*
 * Loads the registered user, then calls registerDevice and fetchSettings on the account
 * repository, reducing the chain to a unit outcome.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.Outcome
import app.repository.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * A use case for unselecting a keyword.
 */
class DeleteKeywordUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val getUser: UserRegistrationLoader,
    private val userRepository: AccountRepository
) : BaseUseCase<String, Outcome<Unit>>(appDispatchers) {

    override suspend fun run(keyword: String): Outcome<Unit> {
        // The user load runs on the loader's own computation dispatcher.
        val userResult = withContext(getUser.appDispatchers.computationDispatcher) {
            getUser.execute()
        }
        // A failed user load is returned unchanged, so the repository is never called.
        val user = when (userResult) {
            is Outcome.Success -> userResult.data
            is Outcome.Failure -> return userResult
        }
        val removed = userRepository.registerDevice(user, keyword)
        // fetchSettings runs only after registerDevice succeeds; its data is dropped and only
        // success or failure survives.
        val updated = if (removed is Outcome.Success) {
            userRepository.fetchSettings(user)
        } else {
            removed
        }
        return when (updated) {
            is Outcome.Success -> Outcome.Success(Unit)
            is Outcome.Failure -> updated
        }
    }
}
