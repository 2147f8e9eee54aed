/*
 * Finds a ColorValue by a non-null string key; the result may be null.
 */
package app.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.ColorValue;

public interface ColorValueLookup {
    @Nullable
    ColorValue findColorValue(@NotNull String key);
}
