/*
 * Callback for player changes: when the playing state flips, and when the position jumps, with the
 * reason given.
 */
package app.playback;

import org.jetbrains.annotations.NotNull;

import app.player.wiring.PlayerEvent;

public interface PlayerEventListener {
  public void onIsPlayingChanged(boolean isPlaying);


  public void onPositionDiscontinuity(
          @NotNull PlayerEvent.PositionEvent.DiscontinuityReason reason);
}
