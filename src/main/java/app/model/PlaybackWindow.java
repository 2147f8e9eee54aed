/*
 * Immutable pair of start and end times with value equality: two windows are equal only when both
 * longs match, and hashCode folds both fields together.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaybackWindow {
    public final long startTime;
    public final long endTime;

    public PlaybackWindow(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlaybackWindow) && this.startTime == ((PlaybackWindow) obj).startTime && this.endTime == ((PlaybackWindow) obj).endTime;
    }

    @Override
    public int hashCode() {
        // Start 2 and end 5 hash to 2*31+5 = 67, because Long.hashCode of a small non-negative
        // long is the value itself.
        return (Long.hashCode(this.startTime) * 31) + Long.hashCode(this.endTime);
    }

    @Override
    @NotNull
    public String toString() {
        return "PlaybackWindow(startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }
}
