/*
 * Empty marker interface; it declares no methods.
 */
package app.util;

public interface ShowEvent {}
