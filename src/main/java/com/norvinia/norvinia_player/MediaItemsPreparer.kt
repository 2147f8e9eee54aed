package com.norvinia.norvinia_player

import app.burst.bin.PlaylistUseCase
import app.model.Outcome
import app.model.Playlist
import app.util.UuidProvider
import javax.inject.Inject

/**
 * Fetches the playlist of a request, under a new player session id, for NorviniaPlayer.loadPlaylist.
 */
internal class MediaItemsPreparer @Inject constructor(
    private val getPlaylist: PlaylistUseCase,
    private val uuidProvider: UuidProvider
) {

    suspend operator fun invoke(request: Playlist.PlaylistRequest): Outcome<Playlist> =
        getPlaylist(PlaylistUseCase.Params(request, uuidProvider.randomUuid()))
}
