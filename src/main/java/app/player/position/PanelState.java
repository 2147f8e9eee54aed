package app.player.position;

/**
 * Declaration order fixes ordinal(): Floating 0, Expanded 1, Sticky 2.
 */
public enum PanelState {

	Floating,

	Expanded,

	Sticky

}
