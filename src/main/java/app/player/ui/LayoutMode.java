/*
 * Two layout choices, Cards and List; their ordinals follow declaration order.
 */
package app.player.ui;

public enum LayoutMode {
  Cards, List
}
