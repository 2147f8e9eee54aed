/*
 * Two car modes; each ordinal is the declaration position.
 */
package app.model;

public enum CarMode {
    Auto,
    Automotive
}
