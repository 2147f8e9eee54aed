/*
 * A single destination constant, plus a static instance of an empty holder class.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum NavDestination {
    History;

    @NotNull
    public static final DestinationHolder instance = new DestinationHolder();

    public static final class DestinationHolder {
    }
}
