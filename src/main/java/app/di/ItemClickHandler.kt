/*
 * Forwards Groupie item clicks to the owner fragment's view model, but only for ComponentConfig
 * items; clicks on other items are ignored.
 */
package app.di

import android.view.View
import app.feature.ComponentConfig
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

class ItemClickHandler(private val owner: FeedFragment) :
    OnItemClickListener {

    override fun onItemClick(item: Item<GroupieViewHolder>, view: View) {
        if (item is ComponentConfig) {
            owner.viewModel.onPlayableItem(item)
        }
    }
}
