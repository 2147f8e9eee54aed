/*
 * Function object that ignores its Unit argument and smoothly scrolls the playlist back to
 * position 0.
 */
package app.player.ui

import app.player.binding.PlayerScreenBinding

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ScrollToTopLambda(private val list: PlayerScreenBinding) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    list.playlistView.smoothScrollToPosition(0)
  }
}
