/*
 * Holds a row built from a LinearLayout root with a title, left and right icons and a caption.
 * Constructor arguments map one to one onto the final fields in the order given, so swapping the
 * two icons compiles but binds each to the other's field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final TextView title;
   @NonNull
   public final AppCompatImageView leftIcon;
   @NonNull
   public final AppCompatImageView rightIcon;
   @NonNull
   public final TextView caption;

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   public ImageTextBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon, @NonNull TextView caption) {
      this.root = root;
      this.title = title;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.caption = caption;
   }
}
