/*
 * Reads the controller's current playback position afresh on every invocation.
 */
package app.floating.player

import app.feature.PlaybackController

class PlaybackPositionRef(
    private val controller: PlaybackController
) : () -> Long {
    override fun invoke(): Long = controller.position()
}
