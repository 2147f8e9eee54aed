/*
 * Immutable width and height pair with value equality, plus a static instance of an empty nested
 * holder class.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Size {
    @NotNull
    public static final SizeHolder instance = new SizeHolder();

    public final int width;

    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Size) && this.width == ((Size) obj).width && this.height == ((Size) obj).height;
    }

    @Override
    public int hashCode() {
        // Size(3, 4) hashes to 3*31+4 = 97, while swapping the dimensions to Size(4, 3) gives 127.
        return (this.width * 31) + this.height;
    }

    @Override
    @NotNull
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }

    public static final class SizeHolder {
    }
}
