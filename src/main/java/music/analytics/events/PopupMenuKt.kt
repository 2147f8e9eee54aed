/*
 * Builds an appcompat PopupMenu anchored on the given view, giving each item its list index as
 * menu order. A click is mapped back to its item through that order before the callback runs. The
 * popup is shown only while the activity is neither finishing nor destroyed.
 */
package music.analytics.events

import android.annotation.SuppressLint
import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment

@SuppressLint("RestrictedApi")
fun <T : ResourceIds> Fragment.show(popupMenu: PopupMenu<T>) {
    val activity = requireActivity()
    val popup = androidx.appcompat.widget.PopupMenu(
        activity,
        popupMenu.popupView.view
    ).apply {
        popupMenu.menuItems.forEachIndexed { index, menuItem ->
            menu.add(Menu.NONE, Menu.NONE, index, menuItem.titleResId())
            menu.getItem(index).setIcon(menuItem.iconResId())
            val menuBuilder = menu as? MenuBuilder
            menuBuilder?.setOptionalIconsVisible(true)
        }
    }
    popup.setOnMenuItemClickListener { menuItem ->
        popupMenu.callback(popupMenu.menuItems[menuItem.order])
        true
    }
    if (!activity.isFinishing && !activity.isDestroyed)
        popup.show()
}
