package com.norvinia.playlist_recycler_view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.playlist.item.PlaylistItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * The full player's list of bursts, one row each, top to bottom. Each update is diffed off the
 * main thread, so rows that stay keep their swipe and expansion.
 */
class PlaylistRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val playlistAdapter = GroupAdapter<GroupieViewHolder>()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = playlistAdapter
    }

    fun updateAsync(items: List<PlaylistItem>) {
        playlistAdapter.updateAsync(items)
    }
}
