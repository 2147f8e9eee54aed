/*
 * Groupie item that hosts a horizontal RecyclerView of child items inside an outer list, with its
 * own GroupAdapter and decorations. Clicks on ComponentConfig children and all long-clicks go to
 * the callbacks. A full bind installs the layout manager, adapter and decorations, then pushes the
 * items asynchronously using the scrollState that unbind saved. When two carousels are diffed,
 * payload 0 routes to the payload bind, which only updates the inner items.
 */
package app.home.items

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.ComponentConfig
import app.feature.LinearSpacingDecoration
import app.feature.SpaceSize
import app.popupmenu.LongClickValue
import app.ui.binding.RecyclerBinding
import com.norvinia.home_items.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import music.analytics.events.PopupView

data class HorizontalCarouselItem(
    private val id: Long,
    val items: List<Item<*>>,
    private val itemCallback: ((ComponentConfig) -> Unit)?,
    private val longClickCallback: ((LongClickValue) -> Unit)?,
) : BindableItem<RecyclerBinding>() {
    private val adapter = GroupAdapter<GroupieViewHolder<*>>().apply {
        // Clicks on children that are not ComponentConfig are ignored.
        setOnItemClickListener { item, _ ->
            if (item is ComponentConfig) {
                itemCallback?.invoke(item)
            }
        }

        setOnItemLongClickListener { item, view ->
            longClickCallback?.invoke(LongClickValue(
                item = item,
                popupView = PopupView(view)
            ))

            // Returning true marks the long-click as consumed even when no callback is set.
            true
        }
    }

    private val decorations = listOf(
        LinearSpacingDecoration(
            SpaceSize.ResSpace(R.dimen.horizontalPadding),
            0,
            includeEdges = true,
            color = R.color.transparent
        ),
        LinearSpacingDecoration(
            SpaceSize.DpSpace(-4f),
            0,
            includeEdges = false,
            color = R.color.transparent
        )
    )

    var scrollState: Parcelable? = null

    override fun bind(viewBinding: RecyclerBinding, position: Int) {
        viewBinding.list.layoutManager =
            LinearLayoutManager(viewBinding.list.context, RecyclerView.HORIZONTAL, false)
        viewBinding.list.adapter = adapter

        // Clearing existing decorations first stops a recycled RecyclerView from stacking
        // duplicate spacing on each bind.
        while(viewBinding.list.itemDecorationCount > 0) {
            viewBinding.list.removeItemDecorationAt(0)
        }

        decorations.forEach {
            viewBinding.list.addItemDecoration(it)
        }

        // The diff runs asynchronously, and the listener gets the list and this item once it
        // completes.
        adapter.updateAsync(items, ScrollStateRestorer(viewBinding.list, this))
    }

    override fun initializeViewBinding(view: View): RecyclerBinding {
        return RecyclerBinding.bind(view as RecyclerView)
    }

    override fun unbind(viewHolder: GroupieViewHolder<RecyclerBinding>) {
        super.unbind(viewHolder)

        // Saved after super.unbind, so the next full bind of this item can pass it on through
        // ScrollStateRestorer.
        scrollState = viewHolder.binding.list.layoutManager?.onSaveInstanceState()
    }

    override fun bind(
        viewBinding: RecyclerBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val listAdapter = viewBinding.list.adapter
        // Only a first payload equal to 0 with a GroupAdapter already attached takes the in-place
        // path. Anything else falls back to a full rebind.
        if (payloads.firstOrNull()?.equals(0) == true && listAdapter is GroupAdapter<*>) {
            val layoutManager = viewBinding.list.layoutManager
            // Recorded before the update. The listener scrolls back only when this is 0: for
            // example, 0 before and 2 after an insertion scrolls to start, while 3 before never
            // does.
            val firstVisibleItem = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            listAdapter.updateAsync(items, ScrollToStartOnUpdateListener(
                recyclerView = viewBinding.list,
                position = firstVisibleItem
            ))
        } else {
            super.bind(viewBinding, position, payloads)
        }
    }

    // Payload 0 lets a changed carousel update its inner list in place instead of rebinding.
    override fun getChangePayload(newItem: Item<*>): Any? {
        return when (newItem is HorizontalCarouselItem) {
            true -> 0
            else -> null
        }
    }

    override fun getId(): Long = id

    override fun getLayout(): Int = R.layout.item_horizontal_carousel
}
