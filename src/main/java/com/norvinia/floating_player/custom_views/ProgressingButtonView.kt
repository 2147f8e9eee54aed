/*
 * Sets up a skip-ad frame from a Configuration and keeps a progress loop on the main looper.
 * configure writes the label, background, enabled flag, bar maximum and tint, and drops whatever
 * is queued on handler. It then stores a new ProgressState and runs a ProgressRunnable with it and
 * this view. handler and progressState are plain public fields and getBinding is static, so Java
 * code outside the class reaches them directly. Detaching from the window also clears the handler.
 */
package com.norvinia.floating_player.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.fentadex.view.ProgressRunnable
import app.model.ColorValue
import app.model.HorizontalGradient
import app.player.binding2.FentaDexProgressBinding
import com.norvinia.floating_player.R

/**
 * The floating player's skip-ad button. While the ad plays and skipping is not yet allowed, its
 * bar fills towards the moment it is; then the button becomes enabled.
 */
class ProgressingButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: FentaDexProgressBinding

    /**
     * What the progress loop reads; it goes on while this is running.
     */
    @JvmField
    var progressState: ProgressState? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    init {
        View.inflate(context, R.layout.view_progrssing_button, this)
        binding = FentaDexProgressBinding.bind(this)
    }

    fun configure(configuration: Configuration) {
        binding.label.text = configuration.text
        configuration.style?.let { setBackgroundResource(it.backgroundRes) }
        isEnabled = configuration.isAllowedToSkip
        // The bar's maximum is the wait in milliseconds; for example, 5000 gives a bar of 5000
        // steps.
        binding.progressBar.max = configuration.skipAllowedAfterMs.toInt()
        // Only the gradient's start colour tints the bar; it is resolved from a resource or used
        // raw.
        binding.progressBar.progressTintList = ColorStateList.valueOf(
            when (val start = configuration.gradient.start) {
                is ColorValue.ResourceColor -> ContextCompat.getColor(context, start.color)
                is ColorValue.RawColor -> start.color
            }
        )
        handler.removeCallbacksAndMessages(null)
        // isRunning is true only when the ad plays and skipping is not yet allowed; for example, a
        // playing ad whose skip is already allowed gives false.
        val state = ProgressState(configuration.progress, configuration.isAdPlaying && !configuration.isAllowedToSkip)
        progressState = state
        // This first run happens synchronously on the calling thread, not posted.
        ProgressRunnable(state, this).run()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun getBinding(view: ProgressingButtonView): FentaDexProgressBinding = view.binding
    }

    data class Configuration(
        val text: String,
        val isAdPlaying: Boolean,
        val style: Style?,
        val isAllowedToSkip: Boolean,
        val skipAllowedAfterMs: Long,
        val gradient: HorizontalGradient,
        val progress: () -> Long
    )

    enum class Style(@DrawableRes val backgroundRes: Int) {
        Dark(com.norvinia.player.R.drawable.background_skip_ad_button_dark),
        Light(com.norvinia.player.R.drawable.background_skip_ad_button_light)
    }

    class ProgressState(
        @JvmField val progressProvider: () -> Long,
        @JvmField val isRunning: Boolean
    )
}
