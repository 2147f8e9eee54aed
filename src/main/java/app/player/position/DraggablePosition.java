/*
 * Immutable pair of integer x and y coordinates with value equality, so two instances at the same
 * point compare equal and hash alike.
 */
package app.player.position;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DraggablePosition {

	public final int x;

	public final int y;

	public DraggablePosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(@Nullable Object object) {
		if (this == object) return true;
		if (!(object instanceof DraggablePosition)) return false;
		DraggablePosition other = (DraggablePosition) object;
		return x == other.x && y == other.y;
	}

	@Override
	public int hashCode() {
		// Combines as x * 31 + y; for (2, 3) that gives 65, and (0, 65) collides with it.
		return x * 31 + y;
	}

	@NotNull
	@Override
	public String toString() {
		return "DraggableViewPosition(x=" + x + ", y=" + y + ")";
	}

}
