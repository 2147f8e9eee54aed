/*
 * Three alignment choices, plus a static instance of an empty nested holder class.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum Alignment {
    Center,
    Right,
    Left;
    
    @NotNull
    public static final AlignmentHolder instance = new AlignmentHolder();

    public static final class AlignmentHolder {
    }
}
