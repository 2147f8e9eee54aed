/*
 * Returns the profile repository's share texts as this use case's result, taking no parameters and
 * changing nothing.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.ShareTexts
import app.repository.ProfileRepository
import javax.inject.Inject

class AppSettingsLoader @Inject constructor(
    appDispatchers: AppDispatchers,
    private val appSettingsRepository: ProfileRepository
) : AppUseCase<ShareTexts>(appDispatchers) {

    override suspend fun execute(): ShareTexts {
        return appSettingsRepository.getShareTexts()
    }
}
