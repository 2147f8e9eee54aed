/*
 * Groups the views of a card layout, a title, an icon and a subtitle, behind one object so code
 * can reach them as fields. The root is the outer CardView, which getRoot() returns to satisfy
 * ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
   @NonNull
   public final CardView root;
   @NonNull
   public final TextView title;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final TextView subtitle;

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   public CardItemBinding(@NonNull CardView root, @NonNull CardView card, @NonNull TextView title, @NonNull AppCompatImageView icon, @NonNull TextView subtitle) {
      this.root = root;
      this.title = title;
      this.icon = icon;
      this.subtitle = subtitle;
   }
}
