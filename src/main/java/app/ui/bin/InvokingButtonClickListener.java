/*
 * Dialog button listener that runs the callback of its Alert.AlertAction on each click. The dialog
 * and button index passed in are ignored.
 */
package app.ui.bin;

import android.content.DialogInterface;

import music.analytics.events.Alert;

public final class InvokingButtonClickListener implements DialogInterface.OnClickListener {
  public final Alert.AlertAction actions;

  public InvokingButtonClickListener(Alert.AlertAction actions) {
    this.actions = actions;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.actions.callback.invoke();
  }
}
