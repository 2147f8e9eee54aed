/*
 * Function object that toggles play and pause on the wrapped PlaybackController.
 */
package app.player.ui

import app.feature.PlaybackController

internal class TogglePlaybackRef2(private val receiver: PlaybackController) : () -> Unit {
    override fun invoke() {
        receiver.playPause()
    }
}
