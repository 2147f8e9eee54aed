/*
 * Resolves the User for a playlist request: URL requests may short-circuit to a fixed automotive
 * default, and every other path runs the registration loader on the loader's computation
 * dispatcher.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.DefaultSettings
import app.model.DeviceType
import app.model.Outcome
import app.model.Playlist.PlaylistRequest
import app.model.User
import app.settings.PlayerSettings
import app.util.DeviceTypeGetter
import app.util.isUserPersonalUrl
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ExperienceRequestUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val getUser: UserRegistrationLoader,
    private val userPreferences: PlayerSettings,
    private val requestSourceProvider: DeviceTypeGetter
)
    : BaseUseCase<ExperienceRequestUseCase.Params, Outcome<User>>(appDispatchers) {

    /**
     * Only PlaylistRequest.Url can take the default shortcut; any other request type goes straight
     * to the loader.
     */
    override suspend fun run(params: Params): Outcome<User> =
            when (val request = params.request) {
                is PlaylistRequest.Url -> fetchExperience(request)
                else -> withContext(getUser.appDispatchers.computationDispatcher) { getUser.execute() }
            }

    private suspend fun fetchExperience(request: PlaylistRequest.Url): Outcome<User> {
        // All three conditions must hold, for example a personal URL on an Automotive device with
        // the setting off; only then is the default returned without loading.
        if (request.isUserPersonalUrl() &&
                requestSourceProvider.get() == DeviceType.Automotive &&
                !userPreferences.isEnabled)
            return Outcome.Success(DefaultSettings.defaultAutomotive)

        return withContext(getUser.appDispatchers.computationDispatcher) { getUser.execute() }
    }

    data class Params(val request: PlaylistRequest)

}
