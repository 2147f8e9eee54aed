/*
 * Stores each emitted theme on the view model and republishes the current configuration with that
 * theme; a null configuration stays null.
 */
package app.floating.player

import app.fentadex.view.Theme

class StateUpdater(
    private val playerState: FentaDexViewModel
) : suspend (Theme) -> Unit {
    override suspend fun invoke(emittedState: Theme) {
        playerState.theme = emittedState
        playerState.configuration.value = playerState.configuration.value?.copy(
            theme = emittedState
        )
    }
}
