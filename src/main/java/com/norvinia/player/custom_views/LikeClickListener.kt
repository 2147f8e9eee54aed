package com.norvinia.player.custom_views

import android.view.View
import com.norvinia.norvinia_player.databinding.ViewPlaylistCardBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder

class LikeClickListener(
    private val holder: GroupieViewHolder<ViewPlaylistCardBinding>,
    private val item: PlaylistCardItem
) : View.OnClickListener {
    /**
     * The adapter position is read at click time.
     */
    override fun onClick(view: View) {
        item.likeCallback(holder.adapterPosition)
    }
}
