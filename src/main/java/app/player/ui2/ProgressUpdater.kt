package app.player.ui2

import com.norvinia.player.custom_views.PlayerProgressBarView

// Updates the seek bar and elapsed time, then reschedules itself while the view's state is active.
class ProgressUpdater(
        val progressState: PlayerProgressBarView.ProgressState,
        val progressBarView: PlayerProgressBarView
) : Runnable {
    override fun run() {
        progressBarView.binding.seekBar.progress = progressState.progress().toInt()
        progressBarView.binding.elapsedView.text = progressState.elapsedText()
        // The view's current state is read instead of the captured one. When that state is
        // replaced or inactive, the 100 ms refresh loop stops.
        val state = progressBarView.state
        if (state?.isActive == true) {
            progressBarView.progressHandler.postDelayed(
                    ProgressUpdater(state, progressBarView),
                    100L
            )
        }
    }
}
