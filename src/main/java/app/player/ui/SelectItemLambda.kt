/*
 * Asks the view model's burstPlayer to insert the captured burst at the captured position.
 */
package app.player.ui

import app.model.Burst

class SelectItemLambda(private val viewModel: FullPlayerViewModel, private val position: Int, private val item: Burst) : () -> Unit {
  override fun invoke() {
    viewModel.burstPlayer.insertBurst(position, item)
  }
}
