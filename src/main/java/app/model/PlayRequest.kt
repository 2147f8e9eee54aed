/*
 * Bundles a playlist request with the origin tab and session id; showLoading defaults to true and
 * payload to null.
 */
package app.model

data class PlayRequest(
    val request: Playlist.PlaylistRequest,
    val showLoading: Boolean = true,
    val from: NavTab,
    val playerSessionId: String,
    val payload: Any? = null
)
