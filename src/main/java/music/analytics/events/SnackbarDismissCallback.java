/*
 * Snackbar callback that sends a dismissal either to the message's button callback or to its
 * optional onDismissed handler, then unregisters itself from the snackbar it was built for.
 */
package music.analytics.events;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class SnackbarDismissCallback extends Snackbar.Callback {
    public final Snackbar snackbar;
    public final SnackbarMessage callbacks;

    @Override
    public void onDismissed(@Nullable Snackbar snackbar, int event) {
        // Event 1 is Snackbar's DISMISS_EVENT_ACTION (action button tapped); swipes, timeouts and
        // other dismissals take the else branch.
        if (event == 1) {
            this.callbacks.getButtonCallback().invoke();
        } else {
            // onDismissed may be null, in which case a non-action dismissal does nothing besides
            // unregistering.
            Function0<Unit> onDismissed = this.callbacks.getOnDismissed();
            if (onDismissed != null) {
                Unit unit = onDismissed.invoke();
            }
        }

        // Uses the stored snackbar field, not the parameter, so this callback is always removed
        // from the snackbar it was registered with.
        this.snackbar.removeCallback(this);
    }

    public SnackbarDismissCallback(Snackbar snackbar, SnackbarMessage messageViewCallbacks, View bottomNavigationView) {
        super();
        this.snackbar = snackbar;
        this.callbacks = messageViewCallbacks;

    }
}
