/*
 * Looks up one section by its title for a platform type, using a single snapshot from the section
 * observer.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.Outcome
import app.model.PlatformType
import app.model.Section3
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SectionLoader @Inject constructor(
    appDispatchers: AppDispatchers,
    private val observeSections: SectionObserver,
) : BaseUseCase<SectionLoader.Params, Outcome<Section3?>>(appDispatchers) {

    data class Params(
        val homeConfiguration: PlatformType,
        val sectionName: String
    )

    override suspend fun run(params: Params): Outcome<Section3?> {
        /**
         * first() takes only the current emission, so later history or favorite changes are not
         * seen; the empty list excludes no section ids.
         */
        val outcome = observeSections.getFlow(
            SectionObserver.Params(
                params.homeConfiguration,
                emptyList()
            )
        ).first()
        return when (outcome) {
            is Outcome.Failure -> outcome
            is Outcome.Success -> {
                Outcome.Success(
                    outcome.data.find {
                        // Exact title match where the first duplicate wins. No match, including a
                        // section the observer dropped for having no active items, gives
                        // Success(null), not a failure.
                        it.title == params.sectionName
                    }
                )
            }
        }
    }
}
