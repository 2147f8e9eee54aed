package app.burst.bin

import app.model.AppDispatchers
import app.model.ProfileSummary
import app.repository.ProfileRepository
import javax.inject.Inject

class AppSettingsLoader @Inject constructor(
    appDispatchers: AppDispatchers,
    private val appSettingsRepository: ProfileRepository
) : AppUseCase<ProfileSummary>(appDispatchers) {

    /**
     * Returns the repository result as it is, with no Outcome wrapping.
     */
    override suspend fun execute(): ProfileSummary {
        return appSettingsRepository.getProfileSettings()
    }
}
