/*
 * Copies an image response's url, thumbnail and svg, in that order, into a SectionImage through
 * the Mapper interface.
 */
package app.lists.wrap

import app.model.SectionImage
import app.util.Mapper
import com.norvinia.data.network.models.ImageResponse
import javax.inject.Inject

class ImageResponseToSectionImage @Inject constructor(): Mapper<ImageResponse, SectionImage> {
    override fun transform(from: ImageResponse): SectionImage {
        return SectionImage(from.url, from.thumbnail, from.svg )
    }

}
