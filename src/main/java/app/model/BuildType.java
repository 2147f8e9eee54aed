/*
 * Names three build variants; ordinals follow declaration order.
 */
package app.model;

public enum BuildType {
    Debug,
    Release,
    Staging
}
