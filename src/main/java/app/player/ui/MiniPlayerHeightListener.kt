/*
 * When invoked, reports the mini player container's current height to the hosting activity, but
 * only if that activity is a SelectionListener.
 */
package app.player.ui

import app.player.binding.ContainerBinding
import app.util.SelectionListener

internal class MiniPlayerHeightListener(
    private val fragment: PlayerFragment,
    private val binding: ContainerBinding,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val miniPlayerContainer = binding.miniPlayerContainer
        // A height of zero, as before the container is laid out, is not reported.
        if (miniPlayerContainer.height > 0) {
            val activity = fragment.requireActivity()
            if (activity is SelectionListener) {
                activity.onSelected(miniPlayerContainer.height)
            }
        }
    }
}
