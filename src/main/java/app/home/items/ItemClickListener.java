/*
 * Forwards a click on a header row to the holder's callback, passing the holder's title.
 */
package app.home.items;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.binding.ThreeTextBinding;

public final class ItemClickListener implements android.view.View.OnClickListener {
   public final HeaderItem holder;

   // The binding argument is accepted but not used.
   public ItemClickListener(HeaderItem holder, ThreeTextBinding binding) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View it) {
      // Read at click time, so a callback set later still applies; with none set the click is
      // ignored.
      Function1<String, Unit> callback = this.holder.getCallback();
      if (callback != null) {
         callback.invoke(this.holder.getTitle());
      }

   }
}
