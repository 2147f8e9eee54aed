/*
 * On invoke, seeks the burst player back to position 0, then records a Repeat playback action for
 * the given burst.
 */
package app.player.ui

import app.model.Burst
import app.model.PlaybackAction

internal class ReplayRepeatAction(
    private val burst: Burst,
    private val viewModel: FullPlayerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.burstPlayer.seek(0)
        viewModel.trackAction(PlaybackAction.Repeat, burst)
    }
}
