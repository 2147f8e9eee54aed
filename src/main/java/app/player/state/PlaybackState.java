/*
 * Holds a boolean flag as a MutableStateFlow that starts at true; @Singleton asks Dagger to share
 * one instance per component.
 */
package app.player.state;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

@Singleton
public final class PlaybackState {
  @NotNull
  public final MutableStateFlow<Boolean> playingState = StateFlowKt.MutableStateFlow(Boolean.TRUE);

  @Inject
  public PlaybackState() {
  }
}
