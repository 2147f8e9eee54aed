package app.ui.list;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.base.custom_views.AppToolbar;
import com.norvinia.base.custom_views.PaddingLessProgressBar;

/**
 * Holds direct references to the screen's views so callers need no findViewById lookups. Every
 * field is non-null.
 */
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

  /**
   * Returns rootView, the outermost view of this binding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
