/*
 * Two docking sides; Left has ordinal 0 and Right has ordinal 1.
 */
package app.player.position;

public enum DockSide {
	Left,
	Right
}
