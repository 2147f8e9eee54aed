/*
 * Converts a shortener network response into a BurstShareUrl by wrapping its shortURL field, with
 * no other processing or state.
 */
package app.settings.handle

import app.model.BurstShareUrl
import app.util.Mapper
import com.norvinia.data.network.models.ShortenerResponse
import javax.inject.Inject

class ShortenerResponseMapper @Inject constructor() : Mapper<ShortenerResponse, BurstShareUrl> {

    override fun transform(from: ShortenerResponse): BurstShareUrl = BurstShareUrl(from.shortURL)
}
