package com.norvinia.base.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norvinia.domain.R

/**
 * The full-screen veil shown while a playlist loads: a spinner and a message over a tinted
 * background.
 */
class PlaylistLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val messageTextView: TextView

    init {
        View.inflate(context, R.layout.view_playlist_loading, this)
        messageTextView = findViewById(R.id.messageTextView)
        // Swallows touches so the screen below can't be used while loading.
        isClickable = true
    }

    fun applyColorTheme(colorTheme: ColorTheme) {
        getChildAt(0).setBackgroundColor(ContextCompat.getColor(context, colorTheme.backgroundColorRes))
        messageTextView.setTextColor(ContextCompat.getColor(context, colorTheme.textColorRes))
    }

    fun showLoading(isLoading: Boolean) {
        visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    enum class ColorTheme(@ColorRes val backgroundColorRes: Int, @ColorRes val textColorRes: Int) {
        Light(R.color.white, R.color.black),
        Dark(R.color.black, R.color.white)
    }
}
