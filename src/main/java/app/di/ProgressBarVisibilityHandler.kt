/*
 * Shows the binding's progress bar while loading and sets it to GONE otherwise, so it takes no
 * layout space.
 */
package app.di

import android.view.View
import app.di.binding.ListScreenBinding

internal class ProgressBarVisibilityHandler(
    private val binding: ListScreenBinding
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
