/*
 * Binds the floating player's views, whose layout is inflated straight into a caller-supplied
 * parent rather than under a root of its own, so the parent itself becomes the binding's root.
 * inflate adds the layout's children to that parent and then calls bind on it. bind looks up
 * eighteen child views by id in a fixed order and either returns a holder with all of them or
 * throws, naming the first one missing. Callers must supply a non-null container and then read the
 * views through the public fields.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;
import com.norvinia.floating_player.custom_views.ProgressingButtonView;

import java.util.Objects;

public final class ViewPlayerFloatingBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, which may also
   * hold children that are not part of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView actionButton;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatButton bottomActionButton;

  /**
   * Space fields are looked up like the others, so removing either spacer from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final AppCompatButton fullShowButton;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final Space playPauseButtonCenterGuideline;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final TextView showNameTextView;

  @NonNull
  public final ProgressingButtonView skipAdButton;

  @NonNull
  public final AppCompatImageView speakerLeftImageView;

  @NonNull
  public final AppCompatImageView speakerRightImageView;

  @NonNull
  public final AppCompatImageView stickyLeftPlayerBackground;

  @NonNull
  public final AppCompatImageView stickyRightPlayerBackground;

  @NonNull
  public final TextView timeElapsedTextView;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ViewPlayerFloatingBinding(@NonNull View rootView,
      @NonNull AppCompatImageView actionButton, @NonNull View backgroundView,
      @NonNull AppCompatButton bottomActionButton, @NonNull Space bottomSpace,
      @NonNull AppCompatButton ctaButton, @NonNull AppCompatButton fullShowButton,
      @NonNull AppCompatImageView logoImageView, @NonNull AppCompatImageButton nextButton,
      @NonNull AppCompatImageView playPauseButton,
      @NonNull Space playPauseButtonCenterGuideline, @NonNull AppCompatImageButton previousButton,
      @NonNull TextView showNameTextView, @NonNull ProgressingButtonView skipAdButton,
      @NonNull AppCompatImageView speakerLeftImageView,
      @NonNull AppCompatImageView speakerRightImageView,
      @NonNull AppCompatImageView stickyLeftPlayerBackground,
      @NonNull AppCompatImageView stickyRightPlayerBackground,
      @NonNull TextView timeElapsedTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backgroundView = backgroundView;
    this.bottomActionButton = bottomActionButton;
    this.bottomSpace = bottomSpace;
    this.ctaButton = ctaButton;
    this.fullShowButton = fullShowButton;
    this.logoImageView = logoImageView;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.playPauseButtonCenterGuideline = playPauseButtonCenterGuideline;
    this.previousButton = previousButton;
    this.showNameTextView = showNameTextView;
    this.skipAdButton = skipAdButton;
    this.speakerLeftImageView = speakerLeftImageView;
    this.speakerRightImageView = speakerRightImageView;
    this.stickyLeftPlayerBackground = stickyLeftPlayerBackground;
    this.stickyRightPlayerBackground = stickyRightPlayerBackground;
    this.timeElapsedTextView = timeElapsedTextView;
  }

  /**
   * Returns the parent passed to inflate, or the view given to bind, not a view this layout
   * created.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's children need a container to be
   * added to.
   */
  @NonNull
  public static ViewPlayerFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is parent, before inflate is reached
    // with a null root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the given root, so the layout's views are added to
    // parent and the returned view is ignored.
    inflater.inflate(R.layout.view_player_floating, parent);
    // Binds against parent, so the id searches cover the parent's whole subtree, including any
    // views it held before.
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerFloatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in field order; if several views are missing, only the first in this order is
      // named in the error.
      id = R.id.actionButton;
      AppCompatImageView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomActionButton;
      AppCompatButton bottomActionButton = rootView.findViewById(id);
      if (bottomActionButton == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      AppCompatButton ctaButton = rootView.findViewById(id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.fullShowButton;
      AppCompatButton fullShowButton = rootView.findViewById(id);
      if (fullShowButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      AppCompatImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatImageButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      AppCompatImageView playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playPauseButtonCenterGuideline;
      Space playPauseButtonCenterGuideline = rootView.findViewById(id);
      if (playPauseButtonCenterGuideline == null) {
        break missingId;
      }

      id = R.id.previousButton;
      AppCompatImageButton previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.showNameTextView;
      TextView showNameTextView = rootView.findViewById(id);
      if (showNameTextView == null) {
        break missingId;
      }

      id = R.id.skipAdButton;
      // The assignment casts the found view, so a view of another class under this id throws
      // ClassCastException instead of being treated as missing.
      ProgressingButtonView skipAdButton = rootView.findViewById(id);
      if (skipAdButton == null) {
        break missingId;
      }

      id = R.id.speakerLeftImageView;
      AppCompatImageView speakerLeftImageView = rootView.findViewById(id);
      if (speakerLeftImageView == null) {
        break missingId;
      }

      id = R.id.speakerRightImageView;
      AppCompatImageView speakerRightImageView = rootView.findViewById(id);
      if (speakerRightImageView == null) {
        break missingId;
      }

      id = R.id.stickyLeftPlayerBackground;
      AppCompatImageView stickyLeftPlayerBackground = rootView.findViewById(id);
      if (stickyLeftPlayerBackground == null) {
        break missingId;
      }

      id = R.id.stickyRightPlayerBackground;
      AppCompatImageView stickyRightPlayerBackground = rootView.findViewById(id);
      if (stickyRightPlayerBackground == null) {
        break missingId;
      }

      id = R.id.timeElapsedTextView;
      TextView timeElapsedTextView = rootView.findViewById(id);
      if (timeElapsedTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, so every public field of the
      // result is set.
      return new ViewPlayerFloatingBinding(rootView, actionButton, backgroundView,
          bottomActionButton, bottomSpace, ctaButton, fullShowButton, logoImageView, nextButton,
          playPauseButton, playPauseButtonCenterGuideline, previousButton, showNameTextView,
          skipAdButton, speakerLeftImageView, speakerRightImageView, stickyLeftPlayerBackground,
          stickyRightPlayerBackground, timeElapsedTextView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; for example
    // timeElapsedTextView when all the others were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
