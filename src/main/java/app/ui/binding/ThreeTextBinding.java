package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three text views under one LinearLayout root; getRoot returns that layout, which is the
 * view to attach.
 */
public final class ThreeTextBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final TextView first;
   @NonNull
   public final TextView second;
   @NonNull
   public final TextView third;

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   /**
    * Every argument is marked non-null and should be an already inflated view.
    */
   public ThreeTextBinding(@NonNull LinearLayout root, @NonNull TextView first, @NonNull TextView second, @NonNull TextView third) {
      this.root = root;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
