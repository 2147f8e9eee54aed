/*
 * Holds direct references to the floating player's views, grouped by widget type. Nothing is
 * looked up here: the constructor takes nineteen views that were already found and stores them,
 * and getRoot() returns the first one.
 */
package app.player.binding2;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.floating_player.custom_views.ProgressingButtonView;

public final class PlayerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView artwork;

  /**
   * divider is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton playButton;

  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Space rightSpacer;

  @NonNull
  public final AppCompatImageButton expandButton;

  @NonNull
  public final TextView titleText;

  /**
   * This is the ProgressingButtonView type whose progress bar ProgressRunnable updates on a 100 ms
   * loop.
   */
  @NonNull
  public final ProgressingButtonView progressButton;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatImageView previousIcon;

  @NonNull
  public final AppCompatImageView repeatIcon;

  @NonNull
  public final AppCompatImageView shuffleIcon;

  @NonNull
  public final TextView subtitleText;

  public PlayerViewBinding(@NonNull View rootView, @NonNull AppCompatImageView artwork,
      @NonNull View divider, @NonNull AppCompatButton playButton, @NonNull Space leftSpacer,
      @NonNull AppCompatButton skipButton, @NonNull AppCompatButton shareButton,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageView logo, @NonNull Space rightSpacer,
      @NonNull AppCompatImageButton expandButton, @NonNull TextView titleText,
      @NonNull ProgressingButtonView progressButton, @NonNull AppCompatImageView nextIcon,
      @NonNull AppCompatImageView previousIcon, @NonNull AppCompatImageView repeatIcon,
      @NonNull AppCompatImageView shuffleIcon, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.artwork = artwork;
    this.divider = divider;
    this.playButton = playButton;
    this.leftSpacer = leftSpacer;
    this.skipButton = skipButton;
    this.shareButton = shareButton;
    this.thumbnail = thumbnail;
    this.closeButton = closeButton;
    this.logo = logo;
    this.rightSpacer = rightSpacer;
    this.expandButton = expandButton;
    this.titleText = titleText;
    this.progressButton = progressButton;
    this.nextIcon = nextIcon;
    this.previousIcon = previousIcon;
    this.repeatIcon = repeatIcon;
    this.shuffleIcon = shuffleIcon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Satisfies ViewBinding by returning the first constructor argument, not any of the child
    // fields.
    return rootView;
  }
}
