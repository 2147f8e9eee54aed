/*
 * Declares no members, so any class can implement it.
 */
package app.repository;

public interface Marker2 {
}
