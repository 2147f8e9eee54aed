/*
 * Callback for reporting playback errors, either with a retry action or as a message alone.
 */
package app.playback;

import org.jetbrains.annotations.NotNull;

import app.model.PlaybackAction;

public interface PlayerErrorListener {
  public void notifyErrorWith(@NotNull PlaybackAction retryAction, @NotNull String errorMessage);

  public void notifyError(@NotNull String errorMessage);
}
