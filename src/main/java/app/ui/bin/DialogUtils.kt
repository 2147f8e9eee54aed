/*
 * Builds and shows an AlertDialog from an Alert, turning its buttons, cancel action, custom view
 * and dismissal into listener objects. It also has screen-width and color lookups, which the
 * DialogUtils object forwards to as static methods.
 */
package app.ui.bin

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import music.analytics.events.Alert

/**
 * Reads the system Resources, so the width comes from the display metrics and not from any one
 * Activity's configuration.
 */
internal fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels

internal fun Activity.showDialog(
        alert: Alert
) {
    // Showing a dialog on a finishing or destroyed Activity, or one whose window is not attached,
    // can fail, so the alert is dropped silently.
    if (isFinishing || isDestroyed || !window.decorView.isAttachedToWindow) {
        return
    }

    val builder = AlertDialog.Builder(this)
            .setTitle(alert.title)
            .setMessage(alert.message)
            .setCancelable(alert.isCancelable)

    alert.positiveButton?.let {
        builder.setPositiveButton(it.title, InvokingButtonClickListener(it))
    }
    alert.negativeButton?.let {
        builder.setNegativeButton(it.title, InvokingClickListener(it))
    }
    alert.cancelAction?.let {
        builder.setOnCancelListener(DialogCancelListener(it))
    }
    alert.viewConfiguration?.let {
        builder.setView(it.create(this))
    }
    // Set on every alert, because a cancel also ends in a dismiss, so this listener sees every way
    // the dialog closes.
    builder.setOnDismissListener(DialogDismissListener(alert))

    val dialog = builder.create()
    if (alert.isDismissible) {
        // DismissDialogAction reads ownerActivity and does nothing while it is null.
        dialog.ownerActivity = this
        DismissDialogAction(dialog)
    }
    dialog.show()
}

@ColorInt
fun Context.getColorCompat(@ColorRes colorResId: Int) = ContextCompat.getColor(this, colorResId)

/**
 * The helpers above as their Kotlin and Java callers name them, DialogUtils.x().
 */
object DialogUtils {
    @JvmStatic
    fun getScreenWidth() = app.ui.bin.getScreenWidth()

    @JvmStatic
    @ColorInt
    fun getColorCompat(context: Context, @ColorRes colorResId: Int) = context.getColorCompat(colorResId)
}
