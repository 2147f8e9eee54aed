/*
 * Function object that asks the wrapped PlaybackController to skip to the previous item.
 */
package app.player.ui

import app.feature.PlaybackController

internal class PreviousRef(private val receiver: PlaybackController) : () -> Unit {
    override fun invoke() {
        receiver.skipToPrevious()
    }
}
