/*
 * True for URL requests containing "personal" but not "settingsId".
 */
package app.util

import app.model.Playlist

fun Playlist.PlaylistRequest.Url.isUserPersonalUrl(): Boolean = url.contains("personal") && !url.contains("settingsId")
