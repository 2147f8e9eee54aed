/*
 * Contract for a fragment back stack: pushing, popping, replacing the root fragment, and reporting
 * size changes to a listener.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FragmentStackController {

    void pushFragment(@NotNull Fragment fragment, boolean animated);

    void popBackStack();

    int getStackSize();

    void setRootFragment(@NotNull Fragment fragment, boolean animated);

    /**
     * A setter taking a nullable value, so it fills a single listener slot rather than adding to a
     * list.
     */
    void setStackSizeListener(@Nullable StackSizeListener listener);

    /**
     * Callback that receives the stack size whenever the implementation reports a change.
     */
    interface StackSizeListener {
        void onStackSizeChanged(int size);
    }

}
