package app.floating.player

import app.fentadex.view.Theme
import app.floating.model.settings.PlayerSettings
import kotlinx.coroutines.flow.FlowCollector

class ThemeMapCollector(
    private val collector: FlowCollector<Theme>,
    themeFlow: ThemeFlow
) : FlowCollector<PlayerSettings> {
    /**
     * Every settings value emits one theme. The `when` must cover each theme value, so adding a
     * new one will not compile until it is mapped here.
     */
    override suspend fun emit(value: PlayerSettings) {
        val theme = when (value.theme) {
            app.fentadex.view.Theme.LIGHT -> Theme.Light
            app.fentadex.view.Theme.DARK -> Theme.Dark
        }
        collector.emit(theme)
    }
}
