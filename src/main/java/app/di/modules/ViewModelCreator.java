/*
 * Contract for building a ViewModel of type T from a SavedStateHandle, so per-screen saved state
 * reaches the ViewModel when it is created.
 */
package app.di.modules;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public interface ViewModelCreator<T extends ViewModel> {
    @NotNull
    T create(@NotNull SavedStateHandle handle);
}
