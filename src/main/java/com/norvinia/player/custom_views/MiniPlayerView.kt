package com.norvinia.player.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.model.ColorValue
import app.player.binding.MiniPlayerControlsBinding
import app.player.ui2.MiniPlayerProgressUpdater
import app.player.ui2.PlayerTheme
import com.norvinia.player.R

/**
 * The mini player: progress along the top, the burst's title, previous, play/pause and next.
 * During an ad a bottom bar tells the ad and offers a skip; otherwise it offers the burst's call
 * to action, if any. A click elsewhere is the host's (it opens the full player).
 */
class MiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: MiniPlayerControlsBinding
    val progressHandler = Handler(Looper.getMainLooper())

    /**
     * What the progress loop reads; it goes on while this is active.
     */
    var state: MiniPlayerState? = null
    private var viewState: State? = null

    init {
        View.inflate(context, R.layout.view_player_mini, this)
        binding = MiniPlayerControlsBinding.bind(this)
        binding.playPauseButton.setOnClickListener { viewState?.listener?.onPlayPause?.invoke() }
        binding.nextButton.setOnClickListener { viewState?.listener?.onNext?.invoke() }
        binding.previousButton.setOnClickListener { viewState?.listener?.onPrevious?.invoke() }
        binding.actionButton.setOnClickListener {
            val state = viewState ?: return@setOnClickListener
            if (state.isAdSkipVisible) state.listener.onSkipAd() else state.ctaButtonData?.onClick?.invoke()
        }
        binding.shareButton.visibility = View.GONE
    }

    fun render(state: State) {
        viewState = state
        with(binding) {
            titleView.text = state.description ?: state.subtitle
            artworkView.contentDescription = state.contentDescription
            playPauseButton.setImageResource(
                if (state.isPlaying) R.drawable.ic_pause_black_mini else R.drawable.ic_play_arrow_black_mini
            )
            nextButton.isEnabled = state.isSkipToNextEnabled
            previousButton.isEnabled = state.isSkipToPreviousEnabled
            progressBar.max = state.totalTime
            progressBar.progressTintList = ColorStateList.valueOf(state.colors.toColorInt(context))
            // The skip button wins over the call to action while an ad may be skipped.
            val actionText = if (state.isAdSkipVisible) {
                context.getString(R.string.player_skip_ad_button)
            } else {
                state.ctaButtonData?.text
            }
            actionButton.text = actionText
            actionButton.visibility = if (actionText == null) View.GONE else View.VISIBLE
            durationView.text = if (state.isAdOverlayVisible) state.adOverlayText() else null
            bottomBar.visibility = if (state.isAdOverlayVisible || actionText != null) View.VISIBLE else View.GONE
            state.theme?.let { theme ->
                getChildAt(0).setBackgroundColor(ContextCompat.getColor(context, theme.backgroundColorRes))
                titleView.setTextColor(ContextCompat.getColor(context, theme.titleColorRes))
                val iconColors = theme.buildColorStateList(context)
                listOf(previousButton, playPauseButton, nextButton).forEach {
                    ImageViewCompat.setImageTintList(it, iconColors)
                }
            }
        }
        progressHandler.removeCallbacksAndMessages(null)
        val progressState = MiniPlayerState(state.progress, state.isPlaying)
        this.state = progressState
        MiniPlayerProgressUpdater(progressState, this).run()
    }

    override fun onDetachedFromWindow() {
        progressHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    data class State(
        val progress: () -> Int,
        val adOverlayText: () -> String?,
        val isAdSkipVisible: Boolean,
        val isAdOverlayVisible: Boolean,
        val colors: ColorValue,
        val subtitle: String?,
        val listener: Listener,
        val isPlaying: Boolean = false,
        val isSkipToNextEnabled: Boolean = false,
        val isSkipToPreviousEnabled: Boolean = false,
        val contentDescription: String? = null,
        val description: String? = null,
        val totalTime: Int = 0,
        val ctaButtonData: CtaButtonData? = null,
        val theme: PlayerTheme? = null
    )

    class Listener(
        val onPlayPause: () -> Unit,
        val onNext: () -> Unit,
        val onSkipAd: () -> Unit,
        val onPrevious: () -> Unit
    )

    data class CtaButtonData(val text: String, val onClick: () -> Unit)

    class MiniPlayerState(
        val progress: () -> Int,
        val isActive: Boolean
    )
}
