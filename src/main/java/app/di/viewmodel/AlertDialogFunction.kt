/*
 * Lets callers show an Alert as a dialog on the held activity through a plain function type.
 */
package app.di.viewmodel

import androidx.fragment.app.FragmentActivity
import app.ui.bin.showDialog
import music.analytics.events.Alert

class AlertDialogFunction(private val activity: FragmentActivity) : (Alert) -> Unit {
    override operator fun invoke(alert: Alert) {
        activity.showDialog(alert)
    }
}
