/*
 * Maps every section of a SectionsResponse in list order, giving each its zero-based index, so the
 * first section gets 0.
 */
package app.lists.wrap

import app.model.Section3
import app.util.Mapper
import com.norvinia.data.network.models.SectionsResponse
import javax.inject.Inject

class SectionsMapper @Inject constructor(
    private val sectionMapper: SectionResponseToSection
) : Mapper<SectionsResponse, List<Section3>> {
    override fun transform(from: SectionsResponse): List<Section3> {
        return  from.sections.mapIndexed { index, sectionResponse -> sectionMapper.mapSection(sectionResponse, index) }
    }
}
