/*
 * Binds a playback control bar made of five image buttons (rewind, play, forward, close and
 * expand) and a loading ProgressBar, all found by id under the given root. bind checks each view
 * in turn and stops at the first one that is missing. The root can be any View, because it is
 * stored without a cast.
 */
package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

public final class ControlBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageButton rewindButton;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final AppCompatImageButton forwardButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton expandButton;

  @NonNull
  public final ProgressBar loadingView;

  public ControlBarBinding(@NonNull View rootView, @NonNull AppCompatImageButton rewindButton,
      @NonNull AppCompatImageButton playButton, @NonNull AppCompatImageButton forwardButton,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageButton expandButton,
      @Nullable FrameLayout wrapper, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.rewindButton = rewindButton;
    this.playButton = playButton;
    this.forwardButton = forwardButton;
    this.closeButton = closeButton;
    this.expandButton = expandButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The order of lookups matters only for the error: with several views missing, the message names
   * the earliest in this sequence, e.g. rewindButton before loadingView. A view found under the
   * right id but of a different class fails the assignment with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ControlBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.rewindButton;
      AppCompatImageButton rewindButton = rootView.findViewById(id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      AppCompatImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      AppCompatImageButton forwardButton = rootView.findViewById(id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.expandButton;
      AppCompatImageButton expandButton = rootView.findViewById(id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the null fills the nullable wrapper slot of
      // the constructor.
      return new ControlBarBinding(rootView, rewindButton, playButton, forwardButton, closeButton,
          expandButton, null, loadingView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // absent from the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
