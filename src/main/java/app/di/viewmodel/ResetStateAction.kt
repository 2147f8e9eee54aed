/*
 * Each call resets navigation by posting EmptySection to the view model's navigationEventBus.
 */
package app.di.viewmodel

import app.model.Section2

class ResetStateAction(private val viewModel: PlaylistsViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.navigationEventBus.value = Section2.EmptySection
    }
}
