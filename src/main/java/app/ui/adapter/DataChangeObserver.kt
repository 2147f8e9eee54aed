/*
 * Collapses every RecyclerView adapter change notification into one no-argument callback,
 * discarding positions, counts and payloads.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * The callback runs once per notification, so notifyItemRangeInserted(0, 5) fires it once, not
 * five times.
 */
class DataChangeObserver(private val dataChangeCallback: () -> Unit) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        dataChangeCallback()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        dataChangeCallback()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        dataChangeCallback()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        dataChangeCallback()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        dataChangeCallback()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        dataChangeCallback()
    }
}
