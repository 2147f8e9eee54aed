package app.di.viewmodel

import android.view.View
import app.base.PlaylistUiMappers
import app.feature.ComponentConfig
import app.model.NavTab
import app.popupmenu.HomeMenuItem
import app.popupmenu.LongClickValue
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemLongClickListener
import music.analytics.events.PopupMenu
import music.analytics.events.PopupView

class LongClickListener(private val owner: PlaylistListFragment) : OnItemLongClickListener {
    /**
     * Returns true for every item, consuming the long click even when no menu is shown.
     */
    override fun onItemLongClick(item: Item<*>, view: View): Boolean {
        val viewModel = owner.viewModel
        // The menu opening is logged for every pressed item, before the ComponentConfig check.
        return LongClickValue(item, PopupView(view)).let { longClickValue ->
            PlaylistUiMappers.logOpenMenu(viewModel.logger, longClickValue.item, NavTab.Home)

            // only playable items get a popup menu
            (item as? ComponentConfig)?.let { componentConfig ->
                viewModel.popupMenuEvents.value = PopupMenu(
                    popupMenuItems = HomeMenuItem.ConfigureMenuItem.build(
                        playableItem = componentConfig,
                        playlistType = viewModel.arguments.playlistType
                    ),
                    function = MenuItemHandler(viewModel), popupView = longClickValue.popupView
                )
            }

            true
        }
    }
}
