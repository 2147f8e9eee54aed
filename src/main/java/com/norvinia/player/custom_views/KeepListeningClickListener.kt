package com.norvinia.player.custom_views

import android.view.View
import app.player.binding.CardItemBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder

class KeepListeningClickListener(
    holder: GroupieViewHolder<CardItemBinding>,
    private val item: PlaylistCardItem
) : View.OnClickListener {

    /**
     * The holder goes unused because this callback takes no position.
     */
    override fun onClick(v: View?) {
        item.keepListeningButtonCallback()
    }
}
