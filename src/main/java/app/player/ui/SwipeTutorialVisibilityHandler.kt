/*
 * Shows the swipe tutorial view for true and hides it with GONE otherwise, so it takes no layout
 * space.
 */
package app.player.ui

import android.view.View
import app.player.binding.PlayerScreenBinding

internal class SwipeTutorialVisibilityHandler(
    private val binding: PlayerScreenBinding,
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        binding.swipeTutorialView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
