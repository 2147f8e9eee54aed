/*
 * Adapts a Kotlin no-argument function to Android's dialog cancel callback. The function runs on
 * every cancel, and which dialog fired it is ignored.
 */
package app.ui.bin;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Function0 callback;

    public DialogCancelListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.callback.invoke();
    }
}
