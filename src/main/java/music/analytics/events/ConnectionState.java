/*
 * Two-valued enum: Connected or Disconnected.
 */
package music.analytics.events;

public enum ConnectionState {
    Connected,
    Disconnected
}
