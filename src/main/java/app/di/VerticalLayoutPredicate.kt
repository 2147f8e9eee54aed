/*
 * True when the view's item view type equals the item_vertical layout id; false without a layout
 * manager.
 */
package app.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object VerticalLayoutPredicate : (View, RecyclerView) -> Boolean {
    override fun invoke(view: View, recyclerView: RecyclerView): Boolean =
        recyclerView.layoutManager?.getItemViewType(view) == com.norvinia.feed.R.layout.item_vertical
}
