/*
 * Ignores both string arguments and launches a coroutine on the view model that toggles the
 * captured keyword.
 */
package app.player.ui

import app.burst.bin.KeywordSelectionUseCase.Params as KeywordSelectionParams
import kotlinx.coroutines.launch

class LaunchSearchLambda(private val viewModel: FullPlayerViewModel, private val title: String, private val enabled: Boolean) : (String, String) -> Unit {
  override fun invoke(first: String, second: String) {
    viewModel.launch {
      // The selection is set to the opposite of enabled, but the use case gets the original value.
      viewModel.setKeywordSelected(title, !enabled)
      viewModel.toggleKeyword.invoke(KeywordSelectionParams(title, enabled))
    }
  }
}
