/*
 * Groups the views of a card item into final fields: text views for title, subtitle, time,
 * duration and publisher, a text action button, play and more image buttons, and the inner
 * constraint layout. The root is a CardView. It has no bind method, so the constructor takes views
 * that were already found and stores them unchanged.
 */
package app.player.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView publisherView;

  /**
   * Ten positional views, five of them TextViews, so passing title, subtitle, time, duration or
   * publisher in the wrong slot still compiles and only shows up as the wrong text on screen.
   */
  public CardItemBinding(@NonNull CardView rootView, @NonNull AppCompatButton actionButton,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView timeView,
      @NonNull AppCompatImageButton playButton, @NonNull AppCompatImageButton moreButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView durationView,
      @NonNull TextView publisherView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.playButton = playButton;
    this.moreButton = moreButton;
    this.contentLayout = contentLayout;
    this.durationView = durationView;
    this.publisherView = publisherView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
