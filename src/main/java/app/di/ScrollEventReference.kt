package app.di

/**
 * Function object forwarding every scroll event to the view model unchanged.
 */
class ScrollEventReference(private val receiver: HomeFeedViewModel) : (EventScrollListener.Event) -> Unit {
    override fun invoke(event: EventScrollListener.Event) {
        receiver.onScrollEvent(event)
    }
}
