/*
 * Function object that shows each received alert as a dialog through the activity it holds.
 */
package app.di

import androidx.fragment.app.FragmentActivity
import music.analytics.events.Alert
import app.ui.bin.showDialog

class ShowAlertDialogReference(private val activity: FragmentActivity) : (Alert) -> Unit {
    override fun invoke(alert: Alert) {
        activity.showDialog(alert)
    }
}
