/*
 * Holds a popup that shows a progress label. It inflates a layout, finds its text view, and wraps
 * the view in a non-focusable popup sized to its content.
 */
package app.ui.progress.bin

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import app.base.dpToPx

import com.norvinia.player.R

class ProgressIndicator constructor(
    val context: Context,
    val seekBar: AppCompatSeekBar,
    val progressText: () -> String
) {

    /**
     * Computed at construction, unlike the lazy views below.
     */
    val paddingPx = 9f.dpToPx(context)
    //<editor-fold desc="View">
    val progressView by lazy {
        View.inflate(context, R.layout.view_progress_indicator, null)
    }
    //</editor-fold>

    //<editor-fold desc="TextView">
    val progressTextView: TextView by lazy {
        progressView.findViewById<View>(R.id.progressTextView) as TextView
    }
    //</editor-fold>

    //<editor-fold desc="PopupWindow">
    val popupWindow: PopupWindow by lazy {
        // First access inflates progressView; false makes the popup non-focusable.
        PopupWindow(progressView, WRAP_CONTENT, WRAP_CONTENT, false)
    }
    //</editor-fold>
}
