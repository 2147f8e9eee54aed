/*
 * Turns a PlayerSettings flow into a Theme flow; each collect runs the upstream through a
 * ThemeMapCollector that converts every value.
 */
package app.floating.player

import app.fentadex.view.Theme
import app.model.PlayerSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeFlow(
    private val upstream: Flow<PlayerSettings>
) : Flow<Theme> {
    override suspend fun collect(
        collector: FlowCollector<Theme>
    ) { upstream.collect(ThemeMapCollector(collector, this)) }
}
