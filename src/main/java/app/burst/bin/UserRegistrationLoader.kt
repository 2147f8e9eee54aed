/*
 * Returns the current user. When both stored values are present, it builds the User from them
 * directly; otherwise it runs the registration use case on that use case's own computation
 * dispatcher.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.Outcome
import app.model.User
import app.settings.PlayerSettings
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UserRegistrationLoader @Inject constructor(
    appDispatchers: AppDispatchers,
    private val userPreferences: PlayerSettings,
    private val registerUser: UserCategoryUseCase,
) : AppUseCase<Outcome<User>>(appDispatchers) {

    override suspend fun execute(): Outcome<User> {
        val deviceRegistrationId = userPreferences.description
        val userId = userPreferences.title
        // Both values must be non-null, and a single missing one triggers registration.
        return if (deviceRegistrationId != null && userId != null) {
            Outcome.Success(User(userId, deviceRegistrationId))
        } else {
            withContext(registerUser.appDispatchers.computationDispatcher) { registerUser.execute() }
        }
    }
}
