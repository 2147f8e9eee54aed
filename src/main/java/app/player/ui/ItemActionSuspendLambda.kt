/*
 * Reads the burst at an index in the player's queue, logs an event based on its favorite flag,
 * then removes or adds it as a favorite.
 */
package app.player.ui

import app.model.FavoriteBurst

class ItemActionSuspendLambda (private val viewModel: FullPlayerViewModel, private val index: Int) {
  // Toggles the favorite state of the burst at the given queue index.
  suspend operator fun invoke() {
    with(viewModel) {
      val playlist = burstPlayer.queueFlow().value ?: return
      // Nothing happens if the queue or its bursts are null or the index is out of range.
      val burst = playlist.bursts?.getOrNull(index) ?: return
      // A null event skips only the logging.
      buildPlayEvent(burst)
        ?.let {
          if (burst.isFavorite) {
            logger.trackShare(it)
          } else {
            logger.trackSkip(it)
          }
        }
      if (burst.isFavorite) {
        deleteFavoriteBurst.invoke(burst.id)
      } else {
        addFavoriteBurst.invoke(FavoriteBurst(burst.id, burst.title, burst.showName, burst.durationInMs))
      }
    }
  }
}
