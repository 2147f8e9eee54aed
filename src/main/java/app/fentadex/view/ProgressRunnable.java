/*
 * Copies the value from a progress state's provider into a ProgressingButtonView's progress bar.
 * While the view's current state is running, it reposts a fresh runnable on the view's handler
 * every 100 ms.
 */
package app.fentadex.view;

import com.norvinia.floating_player.custom_views.ProgressingButtonView;

public final class ProgressRunnable implements Runnable {
  public final ProgressingButtonView.ProgressState state;
  public final ProgressingButtonView view;

  @Override
  public final void run() {
    // The provider's result is cast to Number, read as a long and narrowed to int; a result of 42L
    // sets progress 42.
    ProgressingButtonView.getBinding(this.view).progressBar.setProgress((int)((Number)this.state.progressProvider.invoke()).longValue());
    ProgressingButtonView currentView = view;
    ProgressingButtonView.ProgressState currentState = currentView.progressState;
    // Keep updating every 100 ms while the view's progress state is running
    if (currentState != null && currentState.isRunning) {
      currentView.handler.postDelayed(new ProgressRunnable(currentState, currentView), 100L);
    }
  }

  public ProgressRunnable(ProgressingButtonView.ProgressState state, ProgressingButtonView view) {
    this.state = state;
    this.view = view;
  }
}
