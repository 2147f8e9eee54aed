/*
 * A no-argument callback that asks the playback controller to skip back one track.
 */
package app.player.ui

import app.feature.PlaybackController

internal class PreviousTrackAction(private val controller: PlaybackController) : () -> Unit {
    override fun invoke() {
        controller.skipToPrevious()
    }
}
