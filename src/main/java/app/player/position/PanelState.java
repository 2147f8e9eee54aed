package app.player.position;

/**
 * Declaration order fixes ordinal(): Collapsed 0, Expanded 1, Hidden 2.
 */
public enum PanelState {

	Collapsed,

	Expanded,

	Hidden

}
