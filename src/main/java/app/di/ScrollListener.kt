/*
 * Turns RecyclerView scroll-state changes into ScrollEvent values for the callback given to the
 * constructor. Each event carries the first and last visible positions, read from the RecyclerView
 * at the moment the state changes. When a drag starts it reports Dragging. When scrolling comes to
 * rest it reports Idle and then at most one edge event, ScrolledToTop or ScrolledToBottom. A
 * settling state sends no event.
 */
package app.di

import androidx.recyclerview.widget.RecyclerView
import app.base.firstVisibleItem
import app.base.lastVisibleItem

class ScrollListener(private val eventCallback: (ScrollEvent) -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                eventCallback(
                    ScrollEvent.Dragging(
                        recyclerView.firstVisibleItem,
                        recyclerView.lastVisibleItem
                    )
                )
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                eventCallback(
                    ScrollEvent.Idle(
                        recyclerView.firstVisibleItem,
                        recyclerView.lastVisibleItem
                    )
                )

                // Top is checked before bottom, so a list too short to scroll either way reports
                // only ScrolledToTop and never ScrolledToBottom; canScrollVertically(-1) returning
                // false means no content is left above.
                when {
                    !recyclerView.canScrollVertically(-1) -> {
                        eventCallback(
                            ScrollEvent.ScrolledToTop(
                                recyclerView.firstVisibleItem,
                                recyclerView.lastVisibleItem
                            )
                        )
                    }
                    !recyclerView.canScrollVertically(1) -> {
                        eventCallback(
                            ScrollEvent.ScrolledToBottom(
                                recyclerView.firstVisibleItem,
                                recyclerView.lastVisibleItem
                            )
                        )
                    }
                }
            }
        }
    }

    sealed class ScrollEvent {

        /**
         * Every subclass copies both positions straight from the RecyclerView when the event is
         * built, so they describe the list at that state change only.
         */
        abstract val firstVisiblePosition: Int?
        abstract val lastVisiblePosition: Int?

        class Idle(override val firstVisiblePosition: Int?, override val lastVisiblePosition: Int?) : ScrollEvent()
        class Dragging(
            override val firstVisiblePosition: Int?,
            override val lastVisiblePosition: Int?
        ) : ScrollEvent()

        class ScrolledToTop(
            override val firstVisiblePosition: Int?,
            override val lastVisiblePosition: Int?
        ) : ScrollEvent()

        class ScrolledToBottom(
            override val firstVisiblePosition: Int?,
            override val lastVisiblePosition: Int?
        ) : ScrollEvent()
    }
}
