package app.burst.bin

import app.model.AppDispatchers
import app.model.Outcome
import app.model.PlatformType
import app.model.Section
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * A use case that returns the first state emitted by the observed sections of a platform.
 */
class ObserveSectionsUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val observeSections: SectionObserver
) : BaseUseCase<PlatformType, Outcome<List<Section>>>(appDispatchers) {

    /**
     * @return All sections for a [platform].
     */
    override suspend fun run(platform: PlatformType): Outcome<List<Section>> =
        observeSections(SectionObserver.Params(platform, listOf())).first()
}
