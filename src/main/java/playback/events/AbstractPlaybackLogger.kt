/*
 * Turns playback, home-screen, menu and search interactions into UiEvent objects and hands them to
 * the abstract publishEvent, which subclasses implement; a few calls go straight to FirebaseLogger
 * instead. Most per-burst handlers start a GlobalScope coroutine that reads the current request
 * source and an ISO offset timestamp, then builds the event. Because each launch is independent,
 * events from separate calls have no guaranteed publish order, and the request source is read when
 * the coroutine runs, not when the handler is called. Home-screen, menu and content-loaded events
 * are published synchronously on the caller's thread.
 */
package playback.events

import analytics.logging.FirebaseLogger
import app.model.CtaData
import app.model.NavTab
import app.model.PlaybackAction
import app.model.Playlist
import app.model.Playlist.PlaylistRequest as Request
import app.model.UiEvent
import app.model.UiEvent.BurstEvent.SimpleEvent.SimpleEventType
import app.util.EventTracker
import app.util.RequestSourceProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The two constructor dependencies are the only state; requestSourceProvider is read again on each
 * event, so events reflect the source at that moment.
 */
abstract class AbstractPlaybackLogger(
    val firebaseLogger: FirebaseLogger,
    val requestSourceProvider: RequestSourceProvider,
) : EventTracker {
    /**
     * Runs synchronously and uses the enum-style name of the current request source.
     */
    override fun reset() = publishEvent(UiEvent.HomeScreenViewEvent(requestSourceProvider.get().name))

    override fun trackSearchResults(visibleSections: List<String>) {
        publishEvent(UiEvent.StartedScrollingHomeScreenEvent(visibleSections))
    }

    override fun setQueries(visibleSections: List<String>) {
        publishEvent(UiEvent.StoppedScrollingHomeScreenEvent(visibleSections))
    }

    override fun setSources(visibleSections: List<String>) {
        publishEvent(UiEvent.ReachHomeScreenBottomEvent(visibleSections))
    }

    /**
     * Bypasses publishEvent and logs a Firebase Searched event with the fixed label "voice",
     * passing the provider's value itself rather than its name.
     */
    override fun setQuery(query: String) {
        firebaseLogger.logEvent(FirebaseLogger.AnalyticsEvent.Searched(
            "voice",
            query,
            requestSourceProvider.get(),
        ))
    }

    override fun setTarget(payload: UiEvent.BurstEvent.BurstPayload) =
        trackSimpleEvent(payload, UiEvent.BurstEvent.SimpleEvent.SimpleEventType.SelectItemInPlaylist)

    override fun setOrigin(payload: UiEvent.BurstEvent.BurstPayload) =
        trackSimpleEvent(payload, UiEvent.BurstEvent.SimpleEvent.SimpleEventType.PlaylistClose)

    override fun trackEvent(playlist: Playlist) {
        // Only the first burst is reported; a playlist with no bursts publishes nothing.
        playlist.bursts.firstOrNull()?.let {
            publishEvent(UiEvent.ContentLoadedEvent(playlist, it))
        }
    }

    override fun trackToggle(payload: UiEvent.BurstEvent.BurstPayload, isSelected: Boolean, keyword: String) {
        publishKeywordToggled(payload, isSelected, keyword)
    }

    /**
     * Publishes a PlayerRemoved simple event; the mapping from each handler to its SimpleEventType
     * is fixed by the handlers below and above.
     */
    override fun trackPlay(payload: UiEvent.BurstEvent.BurstPayload) =
        trackSimpleEvent(payload, UiEvent.BurstEvent.SimpleEvent.SimpleEventType.PlayerRemoved)

    override fun trackRemove(payload: UiEvent.BurstEvent.BurstPayload) =
        trackSimpleEvent(payload, UiEvent.BurstEvent.SimpleEvent.SimpleEventType.PlaylistClick)

    override fun trackPlayWithFlow(payload: UiEvent.BurstEvent.BurstPayload, ctaData: CtaData) {
        publishCtaClick(ctaData.buttonText, ctaData.url, payload)
    }

    override fun trackSkip(payload: UiEvent.BurstEvent.BurstPayload) =
        trackSimpleEvent(payload, UiEvent.BurstEvent.SimpleEvent.SimpleEventType.ThumbsUp)

    override fun trackShare(payload: UiEvent.BurstEvent.BurstPayload) =
        trackSimpleEvent(payload, UiEvent.BurstEvent.SimpleEvent.SimpleEventType.ThumbsDown)

    override fun trackAdd(payload: UiEvent.BurstEvent.BurstPayload) =
        trackSimpleEvent(payload, UiEvent.BurstEvent.SimpleEvent.SimpleEventType.SkipAd)

    override fun trackSearch(sectionTitle: String) {
        publishEvent(UiEvent.SeeAllButtonClickedEvent(sectionTitle))
    }

    override fun trackPosition(
        sectionIndex: Int,
        sectionTitle: String,
        playlistIndex: Int,
    ) {
        publishEvent(UiEvent.SelectPlaylistEvent(sectionIndex, sectionTitle, playlistIndex))
    }

    override fun trackPlaySource(payload: UiEvent.BurstEvent.BurstPayload, shareType: EventTracker.EventSourceType) {
        // The share event is built inside this coroutine, so publishShare gets its timestamp on
        // the background thread.
        GlobalScope.launch {
            val requestSource = requestSourceProvider.get().name
            publishShare(shareType, requestSource, payload)
        }
    }

    override fun trackSource(screen: NavTab, sectionName: String, itemName: String) {
        publishEvent(UiEvent.OpenMenuEvent(screen, sectionName, itemName))
    }

    override fun trackAction(
        menuAction: EventTracker.EventAction,
        screen: NavTab,
        sectionName: String,
        itemName: String,
    ) {
        publishEvent(UiEvent.MenuActionEvent(menuAction.name, screen, sectionName, itemName))
    }

    override fun logNonFatalException(throwable: Throwable) = firebaseLogger.logNonFatalException(throwable)

    /**
     * Shared by all SimpleEventType handlers; the request source and timestamp are both captured
     * inside the coroutine, just before publishing.
     */
    private fun trackSimpleEvent(payload: UiEvent.BurstEvent.BurstPayload, eventType: SimpleEventType) {
        GlobalScope.launch {
            val requestSource = requestSourceProvider.get().name
            // Formats local time with its zone offset; the non-null assertion only asserts the
            // formatter's result.
            val timeStamp = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)!!
            publishSimpleEvent(eventType, requestSource, timeStamp, payload)
        }
    }

    /**
     * Sends one or two Firebase events synchronously, then hands off to PlayerEventCoroutine in
     * the background.
     */
    override fun trackItem(userAction: PlaybackAction, payload: UiEvent.BurstEvent.BurstPayload) {
        // Only StartOfPlay also logs PlayBurst, and it is logged before the UserAction event for
        // the same burst id.
        if (userAction == PlaybackAction.StartOfPlay) firebaseLogger.logEvent(
            FirebaseLogger.AnalyticsEvent.PlayBurst(payload.burst.id)
        )
        firebaseLogger.logEvent(FirebaseLogger.AnalyticsEvent.UserAction(
            when (userAction) {
                PlaybackAction.Forward -> "30secSkip"
                PlaybackAction.Rewind -> "30secBack"
                else -> userAction.value
            },
            payload.burst.id,
            requestSourceProvider.get().toString(),
        ))
        // Passes this logger into the coroutine so that it can publish through the same instance.
        GlobalScope.launch { PlayerEventCoroutine(this@AbstractPlaybackLogger, userAction, payload).run() }
    }

    override fun trackEventWithType(playlist: Playlist, openBy: UiEvent.PlayerScreenViewEvent.PlayerOpenSource) {
        GlobalScope.launch {
            val requestSource = requestSourceProvider.get().name
            // The session id and request come from the playlist as given; only the request source
            // is read at run time.
            publishPlayerPageView(
                requestSource = requestSource,
                request = playlist.request,
                openBy = openBy,
                playerSessionId = playlist.playerSessionId,
            )
        }
    }

    /**
     * Called only from inside a coroutine launched by trackPlaySource, so it runs off the caller's
     * thread.
     */
    private fun publishShare(
        source: EventTracker.EventSourceType,
        requestSource: String,
        payload: UiEvent.BurstEvent.BurstPayload,
    ) {
        publishEvent(UiEvent.BurstEvent.ShareEvent(source, requestSource, ZonedDateTime.now().format(
            DateTimeFormatter.ISO_OFFSET_DATE_TIME
        )!!, payload))
    }

    private fun publishCtaClick(
        buttonText: String,
        buttonUrl: String,
        payload: UiEvent.BurstEvent.BurstPayload,
    ) {
        // The CTA text and URL are taken from CtaData before launch; only source and timestamp are
        // read later.
        GlobalScope.launch {
            val requestSource = requestSourceProvider.get().name
            val timeStamp = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)!!
            publishEvent(UiEvent.BurstEvent.CtaClickEvent(buttonText, buttonUrl, requestSource, timeStamp, payload))
        }
    }

    private fun publishPlayerPageView(
        requestSource: String,
        request: Request,
        openBy: UiEvent.PlayerScreenViewEvent.PlayerOpenSource,
        playerSessionId: String,
    ) {
        publishEvent(UiEvent.PlayerScreenViewEvent(requestSource, request, openBy, playerSessionId))
    }

    /**
     * isSelected tells whether the keyword was turned on or off, and the event carries it
     * unchanged.
     */
    private fun publishKeywordToggled(
        payload: UiEvent.BurstEvent.BurstPayload,
        isSelected: Boolean,
        keywordTitle: String,
    ) {
        GlobalScope.launch {
            val requestSource = requestSourceProvider.get().name
            val timeStamp = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) !!
            publishEvent(UiEvent.BurstEvent.BurstKeywordsEvent(
                keywordTitle,
                isSelected,
                requestSource,
                timeStamp,
                payload,
            ))
        }
    }

    /**
     * Wraps the type, source, timestamp and payload into a SimpleEvent without further changes.
     */
    private fun publishSimpleEvent(
        simpleEventType: SimpleEventType,
        requestSource: String,
        timeStamp: String,
        payload: UiEvent.BurstEvent.BurstPayload,
    ) {
        publishEvent(UiEvent.BurstEvent.SimpleEvent(simpleEventType, requestSource, timeStamp, payload))
    }

    /**
     * Called both on the caller's thread and from GlobalScope coroutines on the default
     * dispatcher's thread pool, so implementations may be invoked concurrently.
     */
    abstract fun publishEvent(event: UiEvent)
}
