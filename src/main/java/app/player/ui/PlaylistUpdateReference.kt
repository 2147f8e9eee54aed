/*
 * Wraps a PlaylistRecyclerView as a one-argument function; each call passes the playlist items
 * straight to its updateAsync.
 */
package app.player.ui

import app.playlist.item.PlaylistItem
import com.norvinia.playlist_recycler_view.PlaylistRecyclerView

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PlaylistUpdateReference(private val receiver: PlaylistRecyclerView) :
  (List<@JvmSuppressWildcards PlaylistItem>) -> Unit {

  override fun invoke(playlistItems: List<@JvmSuppressWildcards PlaylistItem>) {
    (receiver as PlaylistRecyclerView).updateAsync(playlistItems)
  }
}
