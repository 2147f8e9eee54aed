package app.player.ui

import app.playlist.item.PlaylistItem
import com.norvinia.playlist_recycler_view.PlaylistRecyclerView

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference of arity 1 on the given recycler view; the descriptor names updateAsync taking
 * a List and returning void.
 */
internal class PlaylistUpdateReference(recyclerView: PlaylistRecyclerView) :
  FunctionReferenceImpl(1, recyclerView, PlaylistRecyclerView::class.java, "updateAsync", "updateAsync(Ljava/util/List;)V", 0),
  Function1<List<@JvmSuppressWildcards PlaylistItem>, Unit> {

  override fun invoke(playlistItems: List<@JvmSuppressWildcards PlaylistItem>) {
    (receiver as PlaylistRecyclerView).updateAsync(playlistItems)
  }
}
