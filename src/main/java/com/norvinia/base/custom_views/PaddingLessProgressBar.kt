package com.norvinia.base.custom_views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar whose drawables fill the whole view, without the padding the
 * platform drawables keep around the track, so a thin bar shows at its full height.
 */
class PaddingLessProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        progressDrawable?.setBounds(0, 0, w, h)
        indeterminateDrawable?.setBounds(0, 0, w, h)
    }
}
