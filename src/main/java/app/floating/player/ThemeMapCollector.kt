/*
 * Converts each settings theme to the view's Theme and emits it downstream.
 */
package app.floating.player

import app.fentadex.view.Theme
import app.model.PlayerSettings
import kotlinx.coroutines.flow.FlowCollector

class ThemeMapCollector(
    private val collector: FlowCollector<Theme>,
    themeFlow: ThemeFlow
) : FlowCollector<PlayerSettings> {
    override suspend fun emit(value: PlayerSettings) {
        // This when is used as an expression, so it must cover every settings theme, and adding
        // one needs a mapping here.
        val theme = when (value.theme) {
            PlayerSettings.Theme.Light -> Theme.Light
            PlayerSettings.Theme.Dark -> Theme.Dark
        }
        collector.emit(theme)
    }
}
