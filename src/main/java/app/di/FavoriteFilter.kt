/*
 * Predicate that accepts a recycler item view only when its layout manager reports the grid item
 * layout as the view type; with no layout manager it returns false.
 */
package app.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvinia.feed.R

object FavoriteFilter : (View, RecyclerView) -> Boolean {
    override fun invoke(view: View, recyclerView: RecyclerView): Boolean {
        return when (recyclerView.layoutManager?.getItemViewType(view)) {
            R.layout.item_grid -> true
            else -> false
        }
    }
}
