/*
 * Runs a search playlist request for the given ID under a fresh player session ID and passes the
 * resulting bursts, converted to metadata, to the callback.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import app.burst.bin.PlaylistUseCase
import app.model.Outcome
import app.model.Playlist

suspend fun MediaBrowserRepository.fetchMedia(id: String, callback: (List<MediaMetadataCompat>) -> Unit) {
    when (val result = playlistUseCase.run(
        PlaylistUseCase.Params(
            request = Playlist.PlaylistRequest.Search(id),
            playerSessionId = uuidProvider.randomUuid()
        )
    )) {
        is Outcome.Failure -> {
            // On failure the error is reported and the callback still gets an empty list, so the
            // caller gets a reply either way.
            reportError(result.error)
            callback(emptyList())
        }
        is Outcome.Success -> {
            callback(convertToMetadata(result.data.bursts))
        }
    }
}
