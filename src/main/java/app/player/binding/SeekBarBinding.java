package app.player.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.player.custom_views.progress_bar.LabeledSeekBar;

/**
 * Groups a LabeledSeekBar with its elapsed and duration labels under one root view.
 */
public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LabeledSeekBar seekBar;

  @NonNull
  public final TextView elapsedView;

  @NonNull
  public final TextView durationView;

  /**
   * All four references are stored as given, with no null checks.
   */
  public SeekBarBinding(@NonNull View rootView, @NonNull LabeledSeekBar seekBar,
      @NonNull TextView elapsedView, @NonNull TextView durationView) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.elapsedView = elapsedView;
    this.durationView = durationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
