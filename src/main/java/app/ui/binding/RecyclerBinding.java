/*
 * Wraps a layout whose root view is itself the RecyclerView, exposing it both as root and as list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
   @NonNull
   public final RecyclerView root;
   @NonNull
   public final RecyclerView list;

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   public RecyclerBinding(@NonNull RecyclerView root, @NonNull RecyclerView list) {
      this.root = root;
      this.list = list;
   }

   @NonNull
   public static RecyclerBinding bind(@NonNull View rootView) {
      // Both fields end up as the same view; a root that is not a RecyclerView fails here with a
      // ClassCastException.
      RecyclerView list = (RecyclerView) rootView;
      return new RecyclerBinding((RecyclerView) rootView, list);
   }
}
