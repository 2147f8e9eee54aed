/*
 * Wraps a playlist flow so that each collection runs the source through AsyncPersonalFilter and
 * yields only AsyncPersonal playlists.
 */
package app.player.ui

import app.model.Playlist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AsyncPersonalFlow(private val source: Flow<Playlist>) : Flow<Playlist> {

    override suspend fun collect(collector: FlowCollector<Playlist>) {
        source.collect(AsyncPersonalFilter(collector))
    }
}
