/*
 * Converts a source response into a BurstSource, turning position into milliseconds and filtering
 * the type and audio URL.
 */
package app.core.factory

import app.model.BurstSource
import app.model.MediaUri
import app.util.Mapper
import com.norvinia.data.network.models.SourceResponse
import javax.inject.Inject

class SourceMapper @Inject constructor() :
    Mapper<SourceResponse, BurstSource> {

    override fun transform(from: SourceResponse): BurstSource {
        // The type is matched by exact enum name, else null. Position 3 becomes 3000 ms. An audio
        // URL that MediaUri.isStreamUrl rejects becomes null.
        return BurstSource(
            sourceName = from.sourceName,
            sourceType = BurstSource.SourceType.values().firstOrNull { it.name == from.sourceType },
            showName = from.showName,
            positionInMs = (from.position * 1000).toLong(),
            audioURL = from.audioURL?.takeIf { MediaUri.isStreamUrl(it) }
        )
    }
}
