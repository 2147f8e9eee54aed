package app.core.factory

import app.model.Playlist
import com.norvinia.data.network.models.TopStoryResponse
import javax.inject.Inject

class SearchResultMapper @Inject constructor(
    private val burstResponseToBurst: BurstMapper,
) {
    fun toSearchResult(
        from: TopStoryResponse,
        request: Playlist.PlaylistRequest,
        playerSessionId: String
    ): Playlist {
        return Playlist(
            query = from.actualQuery ?: "",
            playlist = from.bursts?.map { burst ->
                burstResponseToBurst.toBurst(
                    from = burst,
                    queryId = from.queryID,
                    request = request
                )
            } ?: emptyList(),
            isReady = from.message == "DONE",
            request = request,
            playerSessionId = playerSessionId
        )
    }
}
