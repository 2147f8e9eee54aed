package com.norvinia.player.custom_views

import android.view.View
import com.norvinia.norvinia_player.databinding.ViewPlaylistCardBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder

class RewindClickListener(
    holder: GroupieViewHolder<ViewPlaylistCardBinding>,
    private val item: PlaylistCardItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.rewindButtonCallback()
    }
}
