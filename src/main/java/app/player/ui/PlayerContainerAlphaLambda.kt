package app.player.ui

import android.view.View
import app.player.binding.ContainerBinding

class PlayerContainerAlphaLambda(private val views: ContainerBinding) : (Float) -> Unit {
  // Cross-fades the mini player into the full player as the progress goes from 0 to 1.
  override fun invoke(it: Float) {
    views.miniPlayerContainer.apply {
      alpha = 1 - it
      // Only the exact ends hide a view; at 0.5 both show at half alpha.
      visibility = if (it == 1f) View.INVISIBLE else View.VISIBLE
    }
    views.fullPlayerContainer.apply {
      alpha = it
      visibility = if (it == 0f) View.GONE else View.VISIBLE
    }
  }
}
