/*
 * Fetches a PlaybackExperience by passing the application key and experience id from Params to the
 * content repository, whose Outcome is returned unchanged.
 */
package app.burst.bin

import app.repository.ContentRepository
import app.model.AppDispatchers
import app.model.PlaybackExperience
import app.model.Outcome
import javax.inject.Inject

class GetExperienceUseCase @Inject constructor(
        appDispatchers: AppDispatchers,
        private val experienceRepository: ContentRepository)
    : BaseUseCase<GetExperienceUseCase.Params, Outcome<PlaybackExperience>>(appDispatchers) {

    /**
     * No checks happen here, so empty ids reach the repository as they are.
     */
    override suspend fun run(params: Params): Outcome<PlaybackExperience> =
            experienceRepository.fetchExperience(params.applicationKey, params.experienceId)

    data class Params(val applicationKey: String,
                      val experienceId: String)
}
