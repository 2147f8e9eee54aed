/*
 * Requests the share URL for one burst, then calls onPlayingChanged(false) on the view model and
 * returns the URL.
 */
package app.player.ui

import app.burst.bin.BurstUrlUseCase.BurstUrlParams
import app.model.Burst
import app.model.BurstShareUrl
import app.model.Outcome

class FetchPlaybackSuspendLambda(private val viewModel: PlayerViewModel, private val item: Burst) {
  suspend operator fun invoke(): BurstShareUrl? {
    // Any non-Success outcome becomes null, and onPlayingChanged(false) still runs.
    val response = (viewModel.getShareUrl(BurstUrlParams(item)) as? Outcome.Success)?.data
    viewModel.onPlayingChanged(false)
    return response
  }
}
