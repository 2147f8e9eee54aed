/*
 * Forwards Groupie item long clicks to the host fragment's view model, pairing the item with a
 * popup anchored on the pressed view, and returns true so the long click counts as handled.
 */
package app.di

import android.view.View
import music.analytics.events.PopupView
import app.popupmenu.LongClickValue
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemLongClickListener

class ItemLongClickListener(val host: FeedFragment) : OnItemLongClickListener {
    override fun onItemLongClick(item: Item<GroupieViewHolder>, view: View): Boolean {
        host.viewModel.onLongClick(LongClickValue(item, PopupView(view)))
        return true
    }
}
