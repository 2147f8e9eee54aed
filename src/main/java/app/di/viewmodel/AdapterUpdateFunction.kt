/*
 * Wraps a Groupie adapter as a plain function, so callers can push a new item list without
 * touching the adapter.
 */
package app.di.viewmodel

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class AdapterUpdateFunction(private val adapter: GroupAdapter<GroupieViewHolder>) :
    (List<Item<*>>) -> Unit {
    override operator fun invoke(list: List<Item<*>>) {
        adapter.updateAsync(list)
    }
}
