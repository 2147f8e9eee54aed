/*
 * Binds the mini player's controls: title and duration text, artwork, previous, play/pause and
 * next buttons, action and share buttons, two linear layouts and two progress bars. bind finds
 * each of twelve child views by id beneath the root, in a fixed order, and passes them with the
 * root to the constructor. The first missing id ends the search and becomes a NullPointerException
 * naming it, so a partial binding is never returned.
 */
package app.player.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

public final class MiniPlayerControlsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView artworkView;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final AppCompatImageButton playPauseButton;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Thirteen views in fixed positional order. Several share a type (two AppCompatButtons, three
   * image buttons, two TextViews, two LinearLayouts, two ProgressBars), so a swapped argument still
   * compiles.
   */
  public MiniPlayerControlsBinding(@NonNull View rootView, @NonNull AppCompatButton actionButton,
      @NonNull TextView titleView, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView artworkView,
      @NonNull AppCompatImageButton previousButton, @NonNull AppCompatImageButton playPauseButton,
      @NonNull AppCompatImageButton nextButton, @NonNull ProgressBar loadingView,
      @NonNull TextView durationView, @NonNull AppCompatButton shareButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.artworkView = artworkView;
    this.previousButton = previousButton;
    this.playPauseButton = playPauseButton;
    this.nextButton = nextButton;
    this.loadingView = loadingView;
    this.durationView = durationView;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Twelve lookups, each setting id before its search, so id always holds the last one tried when
   * the block is left early. For example, if artworkView is absent, the first four lookups
   * succeed, id is R.id.artworkView, the exception names that view, and later views are never
   * searched. findViewById returns its generic type unchecked, so a view of the wrong class under
   * a right id throws ClassCastException at assignment instead.
   */
  @NonNull
  public static MiniPlayerControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.artworkView;
      AppCompatImageView artworkView = rootView.findViewById(id);
      if (artworkView == null) {
        break missingId;
      }

      id = R.id.previousButton;
      AppCompatImageButton previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      AppCompatImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatImageButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // loadingView and progressBar are both ProgressBars, found under separate ids. Which widget
      // ends up in each field depends on the id in the layout, not on the type.
      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = rootView.findViewById(id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Here actionButton is the second argument and shareButton the twelfth; swapping them still
      // compiles and wires clicks to the other button.
      return new MiniPlayerControlsBinding(rootView, actionButton, titleView, bottomBar, contentLayout,
          artworkView, previousButton, playPauseButton, nextButton, loadingView, durationView,
          shareButton, progressBar);
    }
    // Reached only through a break, with id naming the view whose search returned null;
    // getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
