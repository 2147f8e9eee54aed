package com.norvinia.player.custom_views.progress_bar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar whose position can be told as text, e.g. 65000 as "1:05".
 */
class LabeledSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Formats a position; with none set, the position has no text.
     */
    var progressText: ((Int) -> String)? = null
}
