/*
 * Fits SearchResultMapper to the Mapper interface by fixing the request and player session id at
 * construction, so transform needs only the response.
 */
package app.di.core.network

import app.model.Playlist
import app.util.Mapper
import com.norvinia.data.network.models.TopStoryResponse

class TopStoryAdapter(
    private val dependencies: PlaylistSearchRepository,
    private val request: Playlist.PlaylistRequest,
    private val playerSessionId: String
) :
    Mapper<TopStoryResponse, Playlist> {

    override fun transform(from: TopStoryResponse): Playlist {
        return dependencies.topStoryResponseToPlaylist.toSearchResult(
            from,
            request = request,
            playerSessionId = playerSessionId
        )
    }
}
