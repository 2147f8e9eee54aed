/*
 * Click handler for the full player. On a click it reads the fragment's view model, turns
 * auto-play on in its preferences, then sets its pause event to false.
 */
package app.player.ui;

import android.view.View;

public final class ViewModelClickListener implements View.OnClickListener {

  public final FullPlayerFragment fragment;

  public ViewModelClickListener(FullPlayerFragment fullPlayerFragment) {
    this.fragment = fullPlayerFragment;
  }

  @Override
  public final void onClick(View view) {
    FullPlayerViewModel viewModel = this.fragment.getViewModel();
    viewModel.userPreferences.setAutoPlay(true);
    viewModel.playbackPauseEvents.setValue(Boolean.valueOf(false));
  }
}
