package com.norvinia.player.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.model.ColorValue
import app.player.binding.SeekBarBinding
import app.player.ui2.PlayerTheme
import app.player.ui2.ProgressUpdater
import com.norvinia.player.R

/**
 * The full player's seek bar between the time elapsed and the duration. While playing, the bar
 * and the elapsed time follow the player every 100 ms; a drag pauses that and hands the new
 * position to the listener.
 */
class PlayerProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: SeekBarBinding
    val progressHandler = Handler(Looper.getMainLooper())

    /**
     * What the refresh loop reads; it goes on while this is active.
     */
    var state: ProgressState? = null
    private var viewState: State? = null
    private var isTracking = false

    init {
        View.inflate(context, R.layout.view_player_progress_bar, this)
        binding = SeekBarBinding.bind(this)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) binding.elapsedView.text = binding.seekBar.progressText?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
                progressHandler.removeCallbacksAndMessages(null)
                viewState?.listener?.onSeekStarted?.invoke()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                val state = viewState ?: return
                state.listener.onSeek(seekBar.progress)
                startProgress(state)
            }
        })
    }

    fun render(state: State) {
        viewState = state
        with(binding) {
            seekBar.max = state.max
            seekBar.isEnabled = state.isSeekEnabled
            seekBar.progressText = state.formatTime
            durationView.text = state.text
            val tint = ColorStateList.valueOf(state.colors.toColorInt(context))
            seekBar.progressTintList = tint
            seekBar.thumbTintList = tint
            state.theme?.let { theme ->
                val textColor = ContextCompat.getColor(context, theme.subtitleColorRes)
                elapsedView.setTextColor(textColor)
                durationView.setTextColor(textColor)
            }
        }
        // A drag in progress keeps the thumb where the finger is.
        if (!isTracking) startProgress(state)
    }

    private fun startProgress(state: State) {
        progressHandler.removeCallbacksAndMessages(null)
        val progressState = ProgressState(state.progress, state.timeElapsed, state.isPlaying)
        this.state = progressState
        ProgressUpdater(progressState, this).run()
    }

    override fun onDetachedFromWindow() {
        progressHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    data class State(
        val progress: () -> Int,
        val timeElapsed: () -> String,
        val formatTime: (Int) -> String,
        val colors: ColorValue,
        val listener: Listener,
        val isSeekEnabled: Boolean = true,
        val isPlaying: Boolean = false,
        val text: String? = null,
        val max: Int = 0,
        val theme: PlayerTheme? = null
    )

    class Listener(
        val onSeekStarted: () -> Unit,
        val onSeek: (Int) -> Unit
    )

    class ProgressState(
        val progress: () -> Int,
        val elapsedText: () -> String,
        val isActive: Boolean
    )
}
