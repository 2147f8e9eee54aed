package app.player.ui2

import com.norvinia.player.custom_views.MiniPlayerView

// Updates the mini player's progress bar, then reschedules itself while the view's state is active.
class MiniPlayerProgressUpdater(
        val miniPlayerState: MiniPlayerView.MiniPlayerState,
        val miniPlayerView: MiniPlayerView
) : Runnable {
    override fun run() {
        miniPlayerView.binding.progressBar.progress = miniPlayerState.progress().toInt()
        // The state is re-read from the view each tick. The 100 ms loop stops once it is null or
        // inactive.
        val state = miniPlayerView.state
        if (state?.isActive == true) {
            miniPlayerView.progressHandler.postDelayed(
                    MiniPlayerProgressUpdater(state, miniPlayerView),
                    100L
            )
        }
    }
}
