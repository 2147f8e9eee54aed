package app.repository;

/**
 * No members; implementing it imposes nothing.
 */
public interface Listener {
}
