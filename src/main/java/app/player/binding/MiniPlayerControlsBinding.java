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

/**
 * Holds the mini player's controls: title and artwork, previous, play/pause and next buttons, a
 * loading indicator, and share and action buttons.
 */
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

  /**
   * Twelve views in fixed positional order. Several share a type (two AppCompatButtons, three
   * image buttons, two TextViews, two LinearLayouts), so a swapped argument still compiles.
   */
  public MiniPlayerControlsBinding(@NonNull View rootView, @NonNull AppCompatButton actionButton,
      @NonNull TextView titleView, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView artworkView,
      @NonNull AppCompatImageButton previousButton, @NonNull AppCompatImageButton playPauseButton,
      @NonNull AppCompatImageButton nextButton, @NonNull ProgressBar loadingView,
      @NonNull TextView durationView, @NonNull AppCompatButton shareButton) {
    // Each field is assigned exactly once here and is never reassigned.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
