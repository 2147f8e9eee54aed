/*
 * Handles long presses on list items. Each press is first logged as an opened menu on the Home
 * tab. Items that are a ComponentConfig then get a popup menu, which is posted to the view model's
 * navigateEvents. MenuItemHandler acts on whichever entry is picked from that menu.
 */
package app.di.viewmodel

import android.view.View
import app.base.logOpenMenu
import app.feature.ComponentConfig
import app.model.NavTab
import app.popupmenu.PopupMenuItem as HomeMenuItem
import app.popupmenu.LongClickValue
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemLongClickListener
import music.analytics.events.PopupMenu
import music.analytics.events.PopupView

class LongClickListener(private val owner: PlaylistListFragment) : OnItemLongClickListener {
    override fun onItemLongClick(item: Item<*>, view: View): Boolean {
        val viewModel = owner.viewModel
        // Logging runs before the type check, so items that get no menu are still logged.
        return LongClickValue(item, PopupView(view)).let { longClickValue ->
            viewModel.logger.logOpenMenu(longClickValue.item, NavTab.Home)

            // only playable items get a popup menu
            (item as? ComponentConfig)?.let { componentConfig ->
                viewModel.navigateEvents.value = PopupMenu(
                    menuItems = HomeMenuItem.factory.createMenuItems(
                        componentConfig,
                        viewModel.arguments.areItemsAddable
                    ),
                    callback = MenuItemHandler(viewModel), popupView = longClickValue.popupView
                )
            }

            // True is returned for every long press, even when no menu is posted, so the press
            // always counts as consumed.
            true
        }
    }
}
