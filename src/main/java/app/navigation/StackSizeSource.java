/*
 * Exposes a stack size as LiveData so lifecycle-aware observers can follow its changes.
 */
package app.navigation;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface StackSizeSource {

    @NotNull
    LiveData<Integer> getStackSize();
}
