package app.core.factory

import app.model.BurstSource
import app.model.MediaUri
import app.util.Mapper
import com.norvinia.data.network.models.SourceResponse
import javax.inject.Inject

class SourceMapper @Inject constructor() :
    Mapper<SourceResponse, BurstSource> {

    override fun transform(from: SourceResponse): BurstSource {
        return BurstSource(
            name = from.sourceName,
            type = BurstSource.SourceType.values().firstOrNull { it.name == from.sourceType },
            showName = from.showName,
            position = (from.position * 1000).toLong(),
            audioUrl = from.audioURL?.takeIf { MediaUri.isValid(it) }
        )
    }
}
