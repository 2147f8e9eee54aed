package app.burst.bin

import app.repository.ContentRepository
import app.model.AppDispatchers
import app.model.Experience
import app.model.Outcome
import javax.inject.Inject

class GetExperienceUseCase @Inject constructor(
        appDispatchers: AppDispatchers,
        private val experienceRepository: ContentRepository)
    : BaseUseCase<GetExperienceUseCase.Params, Experience>(appDispatchers) {

    /**
     * Delegates to the repository and returns its Outcome unchanged, failures included.
     */
    override suspend fun run(params: Params): Outcome<Experience> =
            experienceRepository.getExperience(params.applicationKey, params.experienceId)

    data class Params(val applicationKey: String,
                      val experienceId: String)
}
