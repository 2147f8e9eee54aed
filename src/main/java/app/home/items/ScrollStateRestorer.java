/*
 * Bridges Groupie's update-complete signal to the RecyclerView's layout manager, feeding it the
 * Parcelable held by the carousel item.
 */
package app.home.items;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.OnAsyncUpdateListener;

// Restores the saved scroll position after an asynchronous update has been applied.
public final class ScrollStateRestorer implements OnAsyncUpdateListener {
   public final RecyclerView recyclerView;
   public final HorizontalCarouselItem item;

   public ScrollStateRestorer(RecyclerView recyclerView, HorizontalCarouselItem item) {
      this.recyclerView = recyclerView;
      this.item = item;
   }

   @Override
   public final void onUpdateComplete() {
      // Posting runs the restore later on the UI thread, outside the update callback, and the
      // state is read then rather than at posting time.
      this.recyclerView.post(new Runnable() {
         @Override
         public final void run() {
            Parcelable scrollState = ScrollStateRestorer.this.item.getScrollState();
            // A missing state or layout manager leaves the position unchanged.
            if (scrollState != null) {
               RecyclerView.LayoutManager layoutManager = ScrollStateRestorer.this.recyclerView.getLayoutManager();
               if (layoutManager != null) {
                  layoutManager.onRestoreInstanceState(scrollState);
               }
            }

         }
      });
   }
}
