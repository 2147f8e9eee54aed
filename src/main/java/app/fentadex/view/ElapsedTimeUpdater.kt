/*
 * Sets the elapsed-time label from the view's progress callback, then reposts a new updater one
 * second later while the configuration reports playing.
 */
package app.fentadex.view

internal class ElapsedTimeUpdater(private val view: FentaDexView) : Runnable {
    override fun run() {
        view.binding.timeElapsedTextView.text = view.callbacks?.progressText?.invoke(view.configuration?.maxProgress ?: 0L)
        if (view.configuration?.isPlaying == true)
            view.timerHandler.postDelayed(ElapsedTimeUpdater(view), 1000)
    }
}
