/*
 * Function object that asks the wrapped PlaybackController to skip to the next item.
 */
package app.player.ui

import app.feature.PlaybackController

internal class NextRef(private val receiver: PlaybackController) : () -> Unit {
    override fun invoke() {
        receiver.skipToNext()
    }
}
