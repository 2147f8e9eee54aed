/*
 * Pairs player settings with a playlist request under an optional id.
 */
package app.model

data class PlaybackExperience(val id: String?,
                      val playerSettings: PlayerSettings,
                      val request: Playlist.PlaylistRequest)
