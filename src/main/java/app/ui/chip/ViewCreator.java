package app.ui.chip;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Defines how to create a view.
 *
 * @param <V> View type.
 * */
public interface ViewCreator<V extends View> {

    /**
     * Must return a view built for the given context, never null.
     */
    @NotNull
    V create(@NotNull Context context);
}
