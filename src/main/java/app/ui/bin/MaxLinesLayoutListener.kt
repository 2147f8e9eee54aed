package app.ui.bin

import android.view.View
import android.widget.TextView
import kotlin.math.floor

class MaxLinesLayoutListener(private val textView: TextView, private val maxLines: Int?) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // Runs once: removed on the first layout, so setting maxLines does not retrigger the
        // calculation.
        view.removeOnLayoutChangeListener(this)

        // Fit as many lines as the measured height allows, capped by maxLines
        val availableHeight = textView.measuredHeight - textView.paddingTop - textView.paddingBottom
        // Rounds down, e.g. 100 px available at 30 px per line gives 3 lines.
        val linesCount = floor(availableHeight.toDouble() / textView.lineHeight).toInt()
        textView.maxLines = if (maxLines != null && linesCount > maxLines) maxLines else linesCount
    }
}
