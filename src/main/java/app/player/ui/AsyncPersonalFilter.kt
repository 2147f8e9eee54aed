/*
 * Passes on to the wrapped collector only the playlists whose request is AsyncPersonal, and drops
 * every other playlist.
 */
package app.player.ui

import app.model.Playlist
import app.model.Playlist.PlaylistRequest
import kotlinx.coroutines.flow.FlowCollector

internal class AsyncPersonalFilter(
    private val downstream: FlowCollector<Playlist>
) : FlowCollector<Playlist> {

    override suspend fun emit(value: Playlist) {
        if (value.request is PlaylistRequest.AsyncPersonal) {
            downstream.emit(value)
        }
    }
}
