/*
 * Collecting this collects the track events, and PlaylistMatchCollector reads playlistFlow through
 * this owner to choose which playlists pass on.
 */
package app.player.ui

import app.model.Playlist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstPlaylistFlow(
    private val mediaFlow: Flow<TrackEvent>,
    val playlistFlow: Flow<Playlist>
) : Flow<Playlist> {

    override suspend fun collect(collector: FlowCollector<Playlist>) {
        mediaFlow.collect(PlaylistMatchCollector(collector, this))
    }
}
