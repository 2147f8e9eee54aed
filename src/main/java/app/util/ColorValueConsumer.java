/*
 * Contract for receiving a non-null ColorValue through a single setter call.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

import app.model.ColorValue;

public interface ColorValueConsumer {
    void setColor(@NotNull ColorValue colorValue);
}
