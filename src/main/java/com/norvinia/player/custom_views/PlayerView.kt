package com.norvinia.player.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import app.model.ColorValue
import app.player.binding.ControlBarBinding
import app.player.ui2.PlayerTheme
import com.norvinia.player.R
import music.analytics.events.PopupView

/**
 * The full player's control bar: share, previous, play/pause (or a spinner while loading), next
 * and the button that opens the list of bursts.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ControlBarBinding
    private var state: State? = null

    init {
        View.inflate(context, R.layout.view_player, this)
        binding = ControlBarBinding.bind(this)
        // Clicks read the state rendered last, so a new listener takes effect at once.
        binding.playButton.setOnClickListener { state?.listener?.onPlayPause?.invoke() }
        binding.forwardButton.setOnClickListener { state?.listener?.onNext?.invoke() }
        binding.rewindButton.setOnClickListener { state?.listener?.onPrevious?.invoke() }
        binding.expandButton.setOnClickListener { state?.listener?.onCollectionClick?.invoke() }
        binding.closeButton.setOnClickListener { state?.listener?.onShare?.invoke(PopupView(it)) }
    }

    fun render(state: State) {
        this.state = state
        with(binding) {
            playButton.setImageResource(if (state.isPlaying) R.drawable.ic_pause_black else R.drawable.ic_play_arrow_black)
            playButton.visibility = if (state.isLoading) View.INVISIBLE else View.VISIBLE
            loadingView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            forwardButton.isEnabled = state.isSkipToNextEnabled
            rewindButton.isEnabled = state.isSkipToPreviousEnabled
            closeButton.isEnabled = state.isContentVisible
            expandButton.isActivated = state.isCollectionOpen
            ViewCompat.setBackgroundTintList(playButton, ColorStateList.valueOf(state.colors.toColorInt(context)))
            state.theme?.let { theme ->
                setBackgroundColor(ContextCompat.getColor(context, theme.backgroundColorRes))
                val iconColors = theme.buildColorStateList(context)
                listOf(rewindButton, forwardButton, closeButton, expandButton).forEach {
                    ImageViewCompat.setImageTintList(it, iconColors)
                }
            }
        }
    }

    data class State(
        val colors: ColorValue,
        val listener: Listener,
        val isPlaying: Boolean = false,
        val isSkipToNextEnabled: Boolean = false,
        val isSkipToPreviousEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val isContentVisible: Boolean = true,
        val isCollectionOpen: Boolean = false,
        val miniPlayerVisible: Boolean = false,
        val theme: PlayerTheme? = null
    )

    class Listener(
        val onPlayPause: () -> Unit,
        val onShare: (PopupView) -> Unit,
        val onCollectionClick: () -> Unit,
        val onNext: () -> Unit,
        val onPrevious: () -> Unit
    )
}

/**
 * A colour given as a resource is read from the context; a raw one is used as it is.
 */
internal fun ColorValue.toColorInt(context: Context): Int = when (this) {
    is ColorValue.ResourceColor -> ContextCompat.getColor(context, color)
    is ColorValue.RawColor -> color
}
