/*
 * Dialog dismiss listener that keeps a reference to an Alert. Dismissing the dialog runs no code
 * and leaves the Alert untouched.
 */
package app.ui.bin;

import android.content.DialogInterface;

import music.analytics.events.Alert;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final Alert dialogHost;

  public DialogDismissListener(Alert dialogHost) {
    this.dialogHost = dialogHost;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
  }
}
