/*
 * Marker interface with no methods, taken by AnimationListener.attach and detach.
 */
package app.core.ui.feature.animation;

public interface AnimationTarget {}
