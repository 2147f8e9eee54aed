/*
 * Supplies a Size that is never null per its annotation.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

import app.model.Size;

public interface SizeProvider {
    @NotNull
    Size provide();
}
