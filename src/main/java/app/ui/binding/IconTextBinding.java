/*
 * Pairs an icon with a text view under a LinearLayout root; getRoot() returns that root, and every
 * field is final, fixed by the constructor arguments in the same order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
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

   public IconTextBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView icon, @NonNull TextView text) {
      this.root = root;
      this.icon = icon;
      this.text = text;
   }
}
