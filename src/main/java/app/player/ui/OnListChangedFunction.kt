/*
 * Sets playbackPauseEvents to true when the user preference is disabled, and does nothing
 * otherwise.
 */
package app.player.ui

class OnListChangedFunction(private val viewModel: FullPlayerViewModel) : () -> Unit {
  override fun invoke() {
    with(viewModel) {
      if (!userPreferences.isEnabled()) playbackPauseEvents.value = true
    }
  }
}
