/*
 * A view binding for the single item layout: a LinearLayout root with a bottom text, an icon
 * image, an image and a text view. bind finds the four views by id in that order and keeps them in
 * final fields. The first one that can't be found ends binding with a NullPointerException named
 * after its resource, and the views after it aren't looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;


import com.norvinia.norvinia_player.R;

public final class ItemSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textTextView;

  /**
   * Private, so a binding exists only once bind has found all four views.
   */
  private ItemSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomTextView, @NonNull AppCompatImageView iconImageView, @NonNull AppCompatImageView imageView, @NonNull TextView textTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.iconImageView = iconImageView;
    this.imageView = imageView;
    this.textTextView = textTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The id is set before each lookup, so after a break it still holds the id of the view that
    // was missing. For example, with the icon absent the error names iconImageView and imageView
    // is never searched.
    missingId: {
      id = R.id.bottomTextView;
      TextView bottomTextView = rootView.findViewById(id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textTextView;
      TextView textTextView = rootView.findViewById(id);
      if (textTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemSingleBinding((LinearLayout) rootView, bottomTextView, iconImageView, imageView, textTextView);
    }
    // An id unknown to the resources throws Resources.NotFoundException here instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
