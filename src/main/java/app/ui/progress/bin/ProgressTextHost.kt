package app.ui.progress.bin

import com.norvinia.player.custom_views.progress_bar.LabeledSeekBar

/**
 * Holds the seek bar whose position [ProgressTextLambda] tells as text.
 */
interface ProgressTextHost {
    val owner: LabeledSeekBar
}
