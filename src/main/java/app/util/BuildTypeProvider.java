/*
 * Contract for supplying the current BuildType, never null per its annotation.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

import app.model.BuildType;

public interface BuildTypeProvider {
    @NotNull
    BuildType provide();
}
