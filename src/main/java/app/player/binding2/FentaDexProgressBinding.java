package app.player.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.base.custom_views.PaddingLessProgressBar;

/**
 * Plain holder of view references. It receives views that are already resolved and does no
 * inflation or lookup itself.
 */
public final class FentaDexProgressBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final PaddingLessProgressBar progressBar;

  @NonNull
  public final TextView label;

  public FentaDexProgressBinding(@NonNull View root,
      @NonNull PaddingLessProgressBar progressBar, @NonNull TextView label) {
    this.root = root;
    this.progressBar = progressBar;
    this.label = label;
  }

  /**
   * Returns the root view passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
