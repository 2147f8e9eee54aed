/*
 * Binds a LinearLayout holding three text views, looking each up by id in bind() and failing with
 * an exception when one is absent. bind() checks first, second and third in that order, so the
 * error names only the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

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

   public ThreeTextBinding(@NonNull LinearLayout root, @NonNull TextView first, @NonNull TextView second, @NonNull TextView third) {
      this.root = root;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @NonNull
   public static ThreeTextBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id, which names it in the error.
      int id;
      missingId: {
         id = R.id.first;
         TextView first = rootView.findViewById(id);
         if (first == null) {
            break missingId;
         }

         id = R.id.second;
         TextView second = rootView.findViewById(id);
         if (second == null) {
            break missingId;
         }

         id = R.id.third;
         TextView third = rootView.findViewById(id);
         if (third == null) {
            break missingId;
         }

         // Reached only when all three lookups succeed; the root is cast to LinearLayout, so any
         // other root type throws ClassCastException.
         return new ThreeTextBinding((LinearLayout) rootView, first, second, third);
      }
      // getResourceName turns the id into its resource name, giving a readable message, for
      // example one naming the second view when only that one is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
