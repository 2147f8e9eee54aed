/*
 * Forwards a playback experience log to the repository and returns its outcome unchanged.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.Outcome
import app.model.PlaybackExperience
import app.repository.ContentRepository
import javax.inject.Inject

/**
 * Sends a log of a user's playback experience
 */
class LogExperienceUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val experienceRepository: ContentRepository
) : BaseUseCase<LogExperienceUseCase.Params, Outcome<Unit>>(appDispatchers) {

    override suspend fun run(params: Params): Outcome<Unit> {
        return experienceRepository.saveExperience(
            params.appKey, params.experience, params.exception, params.sdkVersion
        )
    }

    /**
     * Every field except sdkVersion may be null, and run passes each one through without any null
     * check.
     */
    data class Params(
        val appKey: String?,
        val experience: PlaybackExperience?,
        val exception: String?,
        val sdkVersion: String
    )
}
