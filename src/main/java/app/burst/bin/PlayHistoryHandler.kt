package app.burst.bin

import app.model.AppDispatchers
import app.model.PlayHistoryItem
import app.model.Playlist
import app.repository.PlaylistRepository
import javax.inject.Inject

class PlayHistoryHandler @Inject constructor(
    appDispatchers: AppDispatchers,
    private val playHistoryStore: PlaylistRepository
) : BaseUseCase<PlayHistoryItem, Unit>(appDispatchers) {

    /**
     * Only AsyncPersonal and Url requests are saved. Any other request kind is ignored without
     * error.
     */
    override suspend fun run(request: PlayHistoryItem) {
        if (
            request.request is Playlist.PlaylistRequest.AsyncPersonal
            || request.request is Playlist.PlaylistRequest.Url
        ) {
            playHistoryStore.savePlaylist(request)
        }
    }

}
