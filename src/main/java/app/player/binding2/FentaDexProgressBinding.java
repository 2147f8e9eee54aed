/*
 * View binding for a layout that holds a PaddingLessProgressBar and a TextView. bind() looks both
 * up by id under a given root, checking the progress bar first. It either returns a binding over
 * that root or throws, naming the first missing view.
 */
package app.player.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.base.custom_views.PaddingLessProgressBar;

import com.norvinia.norvinia_player.R;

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

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FentaDexProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.progressBar;
      PaddingLessProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // label is looked up under R.id.buttonTextView.
      id = R.id.buttonTextView;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new FentaDexProgressBinding(rootView, progressBar, label);
    }
    // id still holds the lookup that failed, so if only buttonTextView is absent the message names
    // it; getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
