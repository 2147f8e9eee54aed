/*
 * Supplies the fragment manager and container id that navigation code places fragments into.
 */
package app.navigation;

import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

public interface FragmentHost {

    @NotNull
    FragmentManager getSupportFragmentManager();

    int getContainer();
}
