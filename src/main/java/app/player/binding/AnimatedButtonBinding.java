/*
 * Holds one layout's root view with its animation view, action button and title text as final
 * public fields, so callers reach them directly. It has no bind method, so whoever calls the
 * constructor must find and pass in the views.
 */
package app.player.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleView;

  public AnimatedButtonBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton actionButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
