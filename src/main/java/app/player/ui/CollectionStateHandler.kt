/*
 * Animates the player content between the fragment's two constraint sets when the layout mode
 * changes. It then records in the shared view model whether the collection is open, which is true
 * only for List.
 */
package app.player.ui

import android.transition.TransitionManager
import app.player.binding.PlayerScreenBinding

internal class CollectionStateHandler(
    private val fragment: FullPlayerFragment,
    private val binding: PlayerScreenBinding,
) : (LayoutMode?) -> Unit {

    override fun invoke(layoutMode: LayoutMode?) {
        // Begins the transition before the constraints are applied, so the change animates instead
        // of jumping.
        TransitionManager.beginDelayedTransition(binding.contentLayout)
        when (layoutMode) {
            LayoutMode.List -> fragment.expandedConstraints.applyTo(binding.contentLayout)
            LayoutMode.Cards -> fragment.collapsedConstraints.applyTo(binding.contentLayout)
            null -> Unit
        }
        val collectionState = layoutMode!!
        fragment.viewModel.playerState.value =
            fragment.viewModel.playerState.value?.copy(isCollectionOpen = collectionState == LayoutMode.List)
        // Re-emit the current value so observers are notified again
        fragment.viewModel.adPlayingEvents.value = fragment.viewModel.adPlayingEvents.value
    }
}
