/*
 * Replaces the Groupie adapter's groups with each list it receives, computing the diff
 * asynchronously.
 */
package app.player.ui

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter

class UpdateAdapterAsyncFunction(private val adapter: GroupAdapter<*>) : (List<Group>) -> Unit {
  override fun invoke(it: List<Group>) {
    adapter.updateAsync(it)
  }
}
