// Small replacement for Groupie (com.xwray.groupie), which no registry serves: only the members this project
// calls. An adapter over a flat list of the groups' items; updateAsync diffs with DiffUtil off the main thread.
package com.xwray.groupie

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/** A run of items: one item, or a section of them. */
interface Group {
    val itemCount: Int
    fun getItem(position: Int): Item<*>
}

fun interface OnAsyncUpdateListener {
    fun onUpdateComplete()
}

abstract class Item<VH : GroupieViewHolder> : Group {
    private val autoId = nextId.decrementAndGet()

    /** Items with the same id and layout are the same row to the diff; equals decides whether it changed. */
    open fun getId(): Long = autoId
    abstract fun getLayout(): Int
    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount
    open fun getChangePayload(newItem: Item<*>): Any? = null
    abstract fun createViewHolder(itemView: View): VH
    abstract fun bind(viewHolder: VH, position: Int, payloads: MutableList<Any>)
    open fun unbind(viewHolder: VH) {}

    override val itemCount: Int get() = 1
    override fun getItem(position: Int): Item<*> = this

    private companion object {
        val nextId = AtomicLong()
    }
}

/** An optional header followed by the children's items. */
open class Section(header: Group? = null, children: Collection<out Group> = emptyList()) : Group {
    private val groups: List<Group> = listOfNotNull(header) + children

    override val itemCount: Int get() = groups.sumOf { it.itemCount }

    override fun getItem(position: Int): Item<*> {
        var rest = position
        for (group in groups) {
            if (rest < group.itemCount) return group.getItem(rest)
            rest -= group.itemCount
        }
        throw IndexOutOfBoundsException("position $position of $itemCount")
    }
}

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    internal var item: Item<*>? = null

    internal fun bind(item: Item<*>, click: OnItemClickListener?, longClick: OnItemLongClickListener?) {
        this.item = item
        // Only an adapter with a listener takes over the row's own click handling.
        click?.let { itemView.setOnClickListener { view -> it.onItemClick(item, view) } }
        longClick?.let { itemView.setOnLongClickListener { view -> it.onItemLongClick(item, view) } }
    }
}

@Suppress("UNCHECKED_CAST")
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private var items: List<Item<*>> = emptyList()
    private val itemForViewType = HashMap<Int, Item<*>>()
    private var clickListener: OnItemClickListener? = null
    private var longClickListener: OnItemLongClickListener? = null
    private var generation = 0

    /** The grid's column count; an item spans getSpanSize(spanCount, position) of them. */
    var spanCount = 1
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = items.getOrNull(position)?.getSpanSize(spanCount, position) ?: spanCount
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) { clickListener = listener }
    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) { longClickListener = listener }

    /** Replaces the contents with the groups' items once the diff is done; a later call supersedes this one. */
    @JvmOverloads
    fun updateAsync(groups: Collection<out Group>, listener: OnAsyncUpdateListener? = null) {
        val old = items
        val new = groups.flatMap { group -> List(group.itemCount) { group.getItem(it) } }
        val update = ++generation
        diffExecutor.execute {
            val diff = DiffUtil.calculateDiff(ItemDiff(old, new))
            Handler(Looper.getMainLooper()).post {
                if (update == generation) {
                    items = new
                    diff.dispatchUpdatesTo(this)
                    listener?.onUpdateComplete()
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        itemForViewType[item.getLayout()] = item
        return item.getLayout()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return itemForViewType.getValue(viewType).createViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val item = items[position] as Item<VH>
        holder.bind(item, clickListener, longClickListener)
        item.bind(holder, position, payloads)
    }

    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
        holder.item = null
    }

    private class ItemDiff(val old: List<Item<*>>, val new: List<Item<*>>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
            old[oldPosition].getLayout() == new[newPosition].getLayout() && old[oldPosition].getId() == new[newPosition].getId()
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
        override fun getChangePayload(oldPosition: Int, newPosition: Int) = old[oldPosition].getChangePayload(new[newPosition])
    }

    private companion object {
        val diffExecutor = Executors.newSingleThreadExecutor { Thread(it, "groupie-diff").apply { isDaemon = true } }
    }
}
