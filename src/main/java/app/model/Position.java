/*
 * Immutable integer point with value equality on both coordinates; toString prints both fields.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Position {
    public final int x;

    public final int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Position) && this.x == ((Position) obj).x && this.y == ((Position) obj).y;
    }

    @Override
    public int hashCode() {
        // Position(1, 2) hashes to 1*31+2 = 33; overflow wraps silently, and (0, 31) and (1, 0)
        // share hash 31.
        return (this.x * 31) + this.y;
    }

    @Override
    @NotNull
    public String toString() {
        return "Position(x=" + this.x + ", y=" + this.y + ")";
    }
}
