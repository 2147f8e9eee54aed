/*
 * Three player sizes: Mini, Full and Floating.
 */
package app.model;

public enum PlayerSize {
    Mini,
    Full,
    Floating
}
