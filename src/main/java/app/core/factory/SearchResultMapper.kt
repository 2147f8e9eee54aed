/*
 * Turns a top story search response into a Playlist, mapping each burst through BurstMapper and
 * carrying the request and session id along.
 */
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
        // A null query becomes an empty string and null bursts become an empty list. Each burst is
        // tagged with the response's queryID, and isDone is set only when message equals "DONE".
        return Playlist(
            query = from.actualQuery ?: "",
            bursts = from.bursts?.map { burst ->
                burstResponseToBurst.toBurst(
                    from = burst,
                    playlistId = from.queryID,
                    request = request
                )
            } ?: emptyList(),
            isDone = from.message == "DONE",
            request = request,
            playerSessionId = playerSessionId
        )
    }
}
