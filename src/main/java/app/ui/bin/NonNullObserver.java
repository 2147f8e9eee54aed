/*
 * LiveData observer that forwards each non-null value to a Kotlin callback and drops null
 * emissions, so the callback never receives null.
 */
package app.ui.bin;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class NonNullObserver<T> implements Observer<T> {
    public final Function1 callback;

    public NonNullObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T it) {
        if (it != null) {
            this.callback.invoke(it);
        }
    }
}
