package app.model

/** The name the event loggers give a playlist's request. */
typealias Request = Playlist.PlaylistRequest
