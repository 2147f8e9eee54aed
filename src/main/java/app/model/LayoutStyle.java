/*
 * Five layout styles, plus a static instance of an empty nested holder class; ordinals follow
 * declaration order.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum LayoutStyle {
    Single,
    Grid,
    Horizontal,
    Vertical,
    RoundedHorizontal;
    
    @NotNull
    public static final LayoutHolder instance = new LayoutHolder();

    public static final class LayoutHolder {
    }
}
