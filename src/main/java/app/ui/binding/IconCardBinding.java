/*
 * Bundles an icon and a text view together with a LinearLayout root, which getRoot() returns for
 * ViewBinding. The fields are final and set only in the constructor, so a binding always points at
 * the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class IconCardBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final TextView text;

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   public IconCardBinding(@NonNull LinearLayout root, @NonNull CardView card, @NonNull AppCompatImageView icon, @NonNull TextView text) {
      this.root = root;
      this.icon = icon;
      this.text = text;
   }
}
