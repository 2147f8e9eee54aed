package com.norvinia.player.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.player.ui2.PlayerTheme
import com.norvinia.player.R

/**
 * Covers the player while an ad plays: the time left and, once the ad may be skipped, a skip
 * button. Its visibility is set by the screen; render sets what it shows.
 */
class AdOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val skipButton: Button
    private var state: State? = null

    /**
     * Refreshes the time left once a second while the state says the overlay is shown.
     */
    private val textUpdater = object : Runnable {
        override fun run() {
            val state = state ?: return
            textView.text = state.text ?: state.adText()
            if (state.isVisible) postDelayed(this, 1000L)
        }
    }

    init {
        View.inflate(context, R.layout.view_ad_overlay, this)
        textView = findViewById(R.id.adOverlayTextTextView)
        skipButton = findViewById(R.id.skipAdButton)
        skipButton.setOnClickListener { state?.onSkip?.invoke() }
        // Touches stop here, so the player below can't be used during the ad.
        isClickable = true
    }

    fun render(state: State) {
        this.state = state
        skipButton.visibility = if (state.isSkipVisible) View.VISIBLE else View.GONE
        state.theme?.let { theme ->
            skipButton.setBackgroundResource(theme.skipAdButtonBackgroundRes)
            skipButton.setTextColor(ContextCompat.getColor(context, theme.titleColorRes))
        }
        removeCallbacks(textUpdater)
        textUpdater.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(textUpdater)
        super.onDetachedFromWindow()
    }

    data class State(
        val text: String?,
        val isVisible: Boolean,
        val isSkipVisible: Boolean,
        val adText: () -> String?,
        val onSkip: () -> Unit,
        val theme: PlayerTheme? = null
    )
}
