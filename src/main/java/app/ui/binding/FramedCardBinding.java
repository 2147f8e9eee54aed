/*
 * Keeps references to a card's frame container, icon and label in one object, with the outer
 * CardView as the root that getRoot() returns for ViewBinding. All four views are set once in the
 * constructor and never change, as the fields are final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FramedCardBinding implements ViewBinding {
   @NonNull
   public final CardView root;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final TextView label;

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   public FramedCardBinding(@NonNull CardView root, @NonNull FrameLayout container, @NonNull AppCompatImageView icon, @NonNull TextView label) {
      this.root = root;
      this.container = container;
      this.icon = icon;
      this.label = label;
   }
}
