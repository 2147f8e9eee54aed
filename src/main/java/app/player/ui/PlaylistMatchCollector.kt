/*
 * On each track event, takes the first value of playlistFlow and emits it when the track is among
 * its last two bursts.
 */
package app.player.ui

import app.model.Playlist
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class PlaylistMatchCollector(
    private val downstream: FlowCollector<Playlist>,
    private val owner: FirstPlaylistFlow,
) : FlowCollector<TrackEvent> {

    override suspend fun emit(value: TrackEvent) {
        val playlist = owner.playlistFlow.first()
        val indexOfSelectedTrack = playlist.bursts
            .indexOfFirst { burst -> burst.id == value.burst.id }

        // With 10 bursts, indexes 8 and 9 emit; with under two bursts, an unfound track (-1) also
        // passes.
        playlist
            // If user is almost at the end of list
            .takeIf { indexOfSelectedTrack >= playlist.bursts.size - 2 }
            ?.also { downstream.emit(it) }
    }
}
