/*
 * Turns each incoming playlist into a load-more play request posted to the single live event,
 * reusing the playlist's AsyncPersonal request fields and player session.
 */
package app.player.ui

import app.feature.SingleLiveEvent
import app.model.NavTab
import app.model.PlayRequest
import app.model.Playlist
import app.model.Playlist.PlaylistRequest
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalRequestCollector(
        private val playRequests: SingleLiveEvent<PlayRequest>
) : FlowCollector<Playlist> {

    override suspend fun emit(value: Playlist) {
        // The cast throws ClassCastException for any other request type, and it smart-casts
        // value.request so the fields below can be read.
        value.request as PlaylistRequest.AsyncPersonal

        playRequests.value = PlayRequest(
                request = PlaylistRequest.AsyncPersonal(
                        mediaName = value.request.mediaName,
                        isLoadMore = true,
                        onboardingCallback = value.request.onboardingCallback,
                        playlistId = value.request.playlistId
                ),
                showLoading = false,
                from = NavTab.Player,
                playerSessionId = value.playerSessionId
        )
    }
}
