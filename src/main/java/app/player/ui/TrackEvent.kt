package app.player.ui

/** A burst that starts playing, as the track flows of the full player pass it on (TrackSelectionUpdater's name too). */
internal typealias TrackEvent = app.feature.PlaybackController.PlaybackStatus.Media
