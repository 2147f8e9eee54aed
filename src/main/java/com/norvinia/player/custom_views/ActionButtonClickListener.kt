/*
 * Sends a card action-button click to the item's ActionButton callback with the holder's adapter
 * position, read at click time; without an action button nothing runs.
 */
package com.norvinia.player.custom_views

import android.view.View
import com.norvinia.norvinia_player.databinding.ViewPlaylistCardBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder

class ActionButtonClickListener(
    private val holder: GroupieViewHolder<ViewPlaylistCardBinding>,
    private val item: PlaylistCardItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        item.actionButton?.callback?.invoke(holder.adapterPosition)
    }
}
