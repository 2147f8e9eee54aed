/*
 * View binding for a list screen: bind looks up the toolbar, progress bar and recycler view under
 * a ConstraintLayout root and wraps them, and getRoot returns that root.
 */
package app.di.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvinia.base.custom_views.AppToolbar;
import com.norvinia.base.custom_views.OrientationAwareRecyclerView;
import com.norvinia.base.custom_views.PaddingLessProgressBar;

import com.norvinia.norvinia_player.R;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final PaddingLessProgressBar progressBar;

  @NonNull
  public final OrientationAwareRecyclerView recyclerView;

  public ListScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppToolbar toolbar, @NonNull PaddingLessProgressBar progressBar,
      @NonNull OrientationAwareRecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Checks views in a fixed order: toolbar, then progress bar, then recycler view. The first one
   * missing stops the search, and its id is turned into a resource name for the error. The root is
   * cast to ConstraintLayout, so a root of any other type throws ClassCastException instead.
   */
  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The toolbar is found under R.id.appToolbar, not under an id matching the field name.
      id = R.id.appToolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      PaddingLessProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      OrientationAwareRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ListScreenBinding((ConstraintLayout) rootView, toolbar, progressBar, recyclerView);
    }
    // This is reached only through a break, so id holds the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
