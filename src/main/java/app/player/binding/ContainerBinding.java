package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as ConstraintLayout, so callers get it without casting; getRoot() widens it to
 * View.
 */
public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout primaryContainer;

  @NonNull
  public final FrameLayout secondaryContainer;

  /**
   * References are kept as passed; none are checked for null.
   */
  public ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout primaryContainer,
      @NonNull FrameLayout secondaryContainer) {
    this.rootView = rootView;
    this.primaryContainer = primaryContainer;
    this.secondaryContainer = secondaryContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
