/*
 * Three UI modes: Foreground, Background and NoUi.
 */
package app.model;

public enum UiMode {
    Foreground,
    Background,
    NoUi
}
