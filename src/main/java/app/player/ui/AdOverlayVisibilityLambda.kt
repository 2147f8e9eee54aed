/*
 * Shows the ad overlay when passed true, and sets it to GONE so it takes no layout space when
 * passed false.
 */
package app.player.ui

import android.view.View
import app.player.binding.PlayerScreenBinding

class AdOverlayVisibilityLambda (private val views: PlayerScreenBinding) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    views.adOverlay.visibility = if (it) View.VISIBLE else View.GONE
  }
}
