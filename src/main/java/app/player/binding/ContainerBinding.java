/*
 * Binds a layout whose ConstraintLayout root holds two FrameLayout slots, one for the full player
 * and one for the mini player. bind looks up each slot under the root. It then either returns a
 * binding over both slots or throws, naming the first id it could not find.
 */
package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullPlayerContainer;

  @NonNull
  public final FrameLayout miniPlayerContainer;

  public ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout fullPlayerContainer,
      @NonNull FrameLayout miniPlayerContainer) {
    this.rootView = rootView;
    this.fullPlayerContainer = fullPlayerContainer;
    this.miniPlayerContainer = miniPlayerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, so when both slots are absent the error names fullPlayerContainer.
   * The root is cast to ConstraintLayout, so a root of any other type fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.fullPlayerContainer;
      FrameLayout fullPlayerContainer = rootView.findViewById(id);
      if (fullPlayerContainer == null) {
        break missingId;
      }

      id = R.id.miniPlayerContainer;
      FrameLayout miniPlayerContainer = rootView.findViewById(id);
      if (miniPlayerContainer == null) {
        break missingId;
      }

      return new ContainerBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          fullPlayerContainer, miniPlayerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
