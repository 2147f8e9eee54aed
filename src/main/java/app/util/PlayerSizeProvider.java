/*
 * Supplies a PlayerSize, which may be null per its annotation.
 */
package app.util;

import org.jetbrains.annotations.Nullable;

import app.model.PlayerSize;

public interface PlayerSizeProvider {
    @Nullable
    PlayerSize provide();
}
