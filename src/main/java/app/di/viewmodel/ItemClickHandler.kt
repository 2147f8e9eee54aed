/*
 * Passes each Groupie item click to the fragment's view model, which starts playback only when the
 * item is a ComponentConfig.
 */
package app.di.viewmodel

import android.view.View
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

class ItemClickHandler(private val fragment: PlaylistListFragment) : OnItemClickListener {
    override fun onItemClick(item: Item<GroupieViewHolder>, v: View) {
        fragment.viewModel.onItemSelected(item)
    }

}
