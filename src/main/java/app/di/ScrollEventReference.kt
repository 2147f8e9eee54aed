/*
 * Function object that passes each scroll event straight to the view model's onScrollEvent.
 */
package app.di

internal class ScrollEventReference(private val receiver: HomeFeedViewModel) : (ScrollListener.ScrollEvent) -> Unit {
    override fun invoke(event: ScrollListener.ScrollEvent) {
        receiver.onScrollEvent(event)
    }
}
