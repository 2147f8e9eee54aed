/*
 * View binding for a list screen. bind() looks up the toolbar, progress bar and recycler view
 * under a root view and stores them together with that root, cast to RelativeLayout. Lookups run
 * in that fixed order and stop at the first missing view, whose resource name goes into a
 * NullPointerException message. getRoot returns the stored root layout.
 */
package app.ui.list;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.base.custom_views.AppToolbar;
import com.norvinia.base.custom_views.PaddingLessProgressBar;

import com.norvinia.norvinia_player.R;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final PaddingLessProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ListScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppToolbar toolbar, @NonNull PaddingLessProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout.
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
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ListScreenBinding((RelativeLayout) rootView, toolbar, progressBar, recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing progress bar produces a message ending in that id's progressBar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
