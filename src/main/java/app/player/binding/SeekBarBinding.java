/*
 * Binds a seek bar row made of a LabeledSeekBar and elapsed and total time text views. bind finds
 * three ids beneath the root and returns the binding, or throws naming the first id it cannot
 * find.
 */
package app.player.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.player.custom_views.progress_bar.LabeledSeekBar;

import com.norvinia.norvinia_player.R;

public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LabeledSeekBar seekBar;

  @NonNull
  public final TextView elapsedView;

  @NonNull
  public final TextView durationView;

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

  @NonNull
  public static SeekBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.seekBar;
      LabeledSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // Field names differ from their ids: elapsedView comes from timeElapsedTextView and
      // durationView from timeTotalTextView, so searching the layout for either field name finds
      // nothing.
      id = R.id.timeElapsedTextView;
      TextView elapsedView = rootView.findViewById(id);
      if (elapsedView == null) {
        break missingId;
      }

      id = R.id.timeTotalTextView;
      TextView durationView = rootView.findViewById(id);
      if (durationView == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any root type works.
      return new SeekBarBinding(rootView, seekBar, elapsedView, durationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
