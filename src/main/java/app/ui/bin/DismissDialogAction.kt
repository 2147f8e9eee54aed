/*
 * Dismisses its dialog when invoked, only while the dialog is showing and its owner Activity is
 * set, not finishing and not destroyed.
 */
package app.ui.bin

import androidx.appcompat.app.AlertDialog

class DismissDialogAction(private val dialog: AlertDialog) : () -> Unit {

    override fun invoke() {
        val dialogActivity = dialog.ownerActivity
        if (dialog.isShowing && dialogActivity != null && !dialogActivity.isFinishing && !dialogActivity.isDestroyed) {
            dialog.dismiss()
        }
    }
}
