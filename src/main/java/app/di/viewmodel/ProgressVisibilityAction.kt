/*
 * Maps a Boolean to the progress bar's visibility: true shows it, and false sets GONE so it takes
 * no layout space.
 */
package app.di.viewmodel

import android.view.View
import app.ui.list.ListScreenBinding

class ProgressVisibilityAction(private val binding: ListScreenBinding) : (Boolean) -> Unit {
    override operator fun invoke(isVisible: Boolean) {
        with(binding) {
            progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
