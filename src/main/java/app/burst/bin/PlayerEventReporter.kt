/*
 * Turns player UI interactions and advertisement events into PlayerEvent records and passes each
 * one, with a string name, to AccountRepository.sendPlayerEvent. run unwraps the Event input and
 * picks a name for it. It then sends every handled case either through buildEvent or straight to
 * the companion's createEventData. That function gathers the player type, build version,
 * timestamp, screen size, session ids, duration, elapsed time and a request-specific action from
 * the injected providers. Duration and elapsed time both depend on isWithinFirstSegment, which
 * checks whether the playback position still falls inside the burst's advertisement segment.
 * Nothing is built or sent while the stored user token is null.
 */
package app.burst.bin

import app.model.AdvertisementEvent
import app.model.AppConfiguration
import app.model.AppDispatchers
import app.model.Burst
import app.model.PlaybackAction
import app.model.Playlist
import app.model.Playlist.PlaylistRequest
import app.model.PlayerEvent
import app.model.PlayerEvent.Action
import app.model.PlayerEvent.PlayerStatus
import app.model.PlayerEvent.PlayerType
import app.model.PlayerMode
import app.model.PlayerSize
import app.model.DeviceType
import app.model.UiMode
import app.model.UiEvent
import app.repository.AccountRepository
import app.settings.PlayerSettings
import app.util.EventCategoryMapper
import app.util.EventTrackerProvider
import app.util.LazyUuid
import app.util.DeviceTypeGetter
import app.util.EventTracker.EventSourceType
import app.util.PlayerSizeProvider
import app.util.SizeProvider
import app.util.SdkEventPayloadProvider
import app.util.TimestampProvider
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PlayerEventReporter @Inject constructor(
        appDispatchers: AppDispatchers,
        private val userRepository: AccountRepository,
        private val userPreferences: PlayerSettings,
        private val appConfiguration: AppConfiguration,
        private val timestampProvider: TimestampProvider,
        private val playerTypeProvider: PlayerSizeProvider,
        private val screenSizeProvider: SizeProvider,
        private val appSessionIdProvider: LazyUuid,
        private val appVisibilityProvider: EventTrackerProvider,
        private val requestSourceProvider: DeviceTypeGetter,
        private val extraEventDataProvider: SdkEventPayloadProvider,
        private val playerEventActionProvider: EventCategoryMapper
) : BaseUseCase<Any?, Any?>(appDispatchers) {

    /**
     * The two inputs run accepts. AdEvent carries its own snapshot of position, playing flag and
     * media details, which UI events instead take from their payload.
     */
    sealed class Event {
        data class PlayerEvent(val event: UiEvent) : Event()
        data class AdEvent(
            val advertisementEvent: AdvertisementEvent,
            val currentPlayBackPosition: Long,
            val currentPlaylist: Playlist,
            val currentBurst: Burst,
            val isPlaying: Boolean,
            val currentMediaUrl: String?,
            val currentMediaDuration: Long?
        ) :
                Event()
    }

    /**
     * Returns whatever sendPlayerEvent returns, or null when there is no user token or the UI
     * event kind is not handled.
     */
    override suspend fun run(input: Any?): Any? {
        // Any input that is not an Event fails here with a ClassCastException, because the base
        // class types the input as Any?.
        val event = input as Event
        // userPreferences.title serves as the user token. When it is null, the let below is
        // skipped and run returns null without reporting anything.
        val userId = userPreferences.title

        return userId?.let { userToken ->
            val eventBundle: Pair<String, PlayerEvent>? = when (event) {
                is Event.PlayerEvent -> {
                    val playerUiEvent = event.event
                    // Only five UiEvent kinds are reported; any other kind maps to null, so
                    // nothing is sent.
                    when (playerUiEvent) {
                        is UiEvent.BurstEvent.UserInteractionEvent -> playerUiEvent.screenName to playerUiEvent.run {
                            // Only user interactions pass an action on. A StartOfPlay action
                            // forces elapsed time to 0.0 and duration to burst.duration in
                            // createEventData.
                            buildEvent(this, userToken, payload.isPlaying, this.userAction)
                        }
                        is UiEvent.BurstEvent.ShareEvent -> {
                            // For shares, the share target rather than the screen name becomes the
                            // event name.
                            val shareType = when (playerUiEvent.shareType) {
                                EventSourceType.Burst -> "shareBurst"
                                EventSourceType.Playlist -> "sharePlaylist"
                            }
                            shareType to playerUiEvent.run {
                                buildEvent(this, userToken, payload.isPlaying, null)
                            }
                        }
                        is UiEvent.ContentLoadedEvent -> playerUiEvent.run {
                            // Content-loaded events pass position 0, not playing, and no media URL
                            // or duration. Position 0 counts as inside any advertisement segment,
                            // so a burst with an advertisement payload reports the ad's length as
                            // its duration, and one without reports burst.duration.
                            screenName to createEventData(
                                    this@PlayerEventReporter,
                                    burst,
                                    playlist,
                                    0L,
                                    null,
                                    userToken,
                                    false,
                                    null,
                                    null,
                                    null
                            )
                        }
                        is UiEvent.BurstEvent.CtaClickEvent -> playerUiEvent.run {
                            // Only CTA clicks fill the trailing ctaButtonText and ctaUrl
                            // arguments; every other caller leaves them at their null defaults.
                            screenName to createEventData(
                                    this@PlayerEventReporter,
                                    payload.burst,
                                    payload.playlist,
                                    payload.currentPlaybackPosition,
                                    null,
                                    userToken,
                                    payload.isPlaying,
                                    null,
                                    payload.currentMediaUrl,
                                    payload.currentMediaDuration,
                                    buttonText,
                                    url
                            )
                        }
                        is UiEvent.BurstEvent.SimpleEvent -> playerUiEvent.run {
                            screenName to buildEvent(this, userToken, payload.isPlaying, null)
                        }
                        else -> null
                    }
                }
                is Event.AdEvent -> {
                    // Ad events are always named AD, and this is the only path that sets
                    // advertisementEvent on the record.
                    with(event) {
                        "AD" to createEventData(
                                this@PlayerEventReporter,
                                currentBurst,
                                currentPlaylist,
                                currentPlayBackPosition,
                                advertisementEvent,
                                userToken,
                                isPlaying,
                                null,
                                currentMediaUrl,
                                currentMediaDuration
                        )
                    }
                }
            }

            eventBundle?.let {
                // first is the event name and second the built record.
                userRepository.sendPlayerEvent(it.first, it.second)
            }
        }
    }

    /**
     * Shared by the BurstEvent cases that carry a full payload. Position, media URL and duration
     * come from the payload; only the action differs between callers.
     */
    private fun buildEvent(event: UiEvent.BurstEvent, userId: String, isPlaying: Boolean, action: PlaybackAction?): PlayerEvent {
        val payload = event.payload
        return createEventData(this, payload.burst, payload.playlist, payload.currentPlaybackPosition, null, userId, isPlaying, action, payload.currentMediaUrl, payload.currentMediaDuration);
    }

    // Playback position in seconds, less the ad segment once playback has moved past it
    private fun calculateElapsedSeconds(burst: Burst, playbackPosition: Long, action: PlaybackAction?, currentUrl: String?): Double {
        // StartOfPlay always gives 0.0. Past the ad segment, the ad length is subtracted unless
        // the current URL is the burst's own audio URL. With a 15 s ad, position 40000 ms becomes
        // 40000 - 15000 = 25000, giving 25.0. At 12000 ms the position is still inside the ad and
        // gives 12.0. Without an advertisement payload, the raw position is divided by 1000.
        return if (action != null && action == PlaybackAction.StartOfPlay) {
            0.0
        } else {
            (if (!isWithinFirstSegment(burst, playbackPosition) &&
                    (burst.source.audioURL == null || burst.source.audioURL != currentUrl))
                burst.advertisement?.payload?.durationInS?.times(
                        1000
                )?.toLong()?.let { playbackPosition - it } ?: playbackPosition
            else playbackPosition).toDouble() / 1000
        }
    }

    /**
     * The bound is inclusive, so a position exactly equal to the ad length in milliseconds still
     * counts as inside. Returns false when the burst has no advertisement payload.
     */
    private fun isWithinFirstSegment(burst: Burst, playbackPosition: Long) =
            burst.advertisement?.payload?.run {
                playbackPosition <= durationInS * 1000
            } ?: false

    /**
     * createEventData sits in the companion and receives the reporter explicitly, reaching its
     * private providers and helpers through that reference.
     */
    companion object {
        private fun createEventData(
            reporter: PlayerEventReporter,
            burst: Burst,
            playlist: Playlist,
            playbackPosition: Long,
            advertisementEvent: AdvertisementEvent?,
            userToken: String,
            isPlaying: Boolean,
            action: PlaybackAction? = null,
            currentMediaUrl: String?,
            currentMediaDuration: Long?,
            ctaButtonText: String? = null,
            ctaUrl: String? = null
        ): PlayerEvent {
            // Duration is in seconds. StartOfPlay uses burst.duration, and inside the ad segment
            // it is the ad length. Past the ad, when the burst's audio URL is the media now
            // playing, the player's millisecond duration is converted (90000 becomes 90.0), or 0.0
            // if that duration is unknown. In every other case it is burst.duration.
            val duration = if (action != PlaybackAction.StartOfPlay)
                if (reporter.isWithinFirstSegment(burst, playbackPosition)) burst.advertisement?.payload?.durationInS
                        ?: 0.0 else
                    if (burst.source.audioURL != null && burst.source.audioURL == currentMediaUrl) currentMediaDuration?.div(1000.0)
                        ?: 0.0 else burst.duration
            else burst.duration
            // Arguments are positional up to the two named CTA fields, so their order must match
            // the PlayerEvent constructor. Elapsed seconds and playlist.playerSessionId are each
            // passed in two positions. The screen size is sent as width*height, e.g. 1080*1920.
            // For Url requests, the action value is the category, then sourceid, then sourceId
            // query parameter, or an empty string if none is present or the URL does not parse.
            return PlayerEvent(
                userToken,
                burst.id,
                when (reporter.extraEventDataProvider.sdkEventPayload?.playerSettings?.mode) {
                    is PlayerMode.MiniMode -> PlayerType.Mini
                    is PlayerMode.FloatingMode -> PlayerType.Floating
                    else -> {
                        when (reporter.requestSourceProvider.get()) {
                            DeviceType.Mobile -> {
                                // On mobile, a foreground app maps the current player size and
                                // falls back to Background when no size is known. NoUi maps to
                                // Automotive.
                                when (reporter.appVisibilityProvider.provide()) {
                                    UiMode.Foreground ->
                                        reporter.playerTypeProvider.provide()?.run {
                                            when (this) {
                                                PlayerSize.Mini -> PlayerType.Mini
                                                PlayerSize.Full -> PlayerType.Full
                                                PlayerSize.Floating -> PlayerType.Floating
                                            }
                                        } ?: PlayerType.Background
                                    UiMode.Background -> PlayerType.Background
                                    UiMode.NoUi -> PlayerType.Automotive
                                }
                            }
                            // Auto and Automotive devices map directly to their own player types,
                            // whatever the visibility or player size.
                            DeviceType.Auto -> PlayerType.Auto
                            DeviceType.Automotive -> PlayerType.Automotive
                        }
                    }
                },
                reporter.appConfiguration.appBuildConfig.version,
                reporter.timestampProvider.now().toEpochMilli(),
                reporter.screenSizeProvider.provide().let { "${it.width}*${it.height}" },
                playlist.title,
                reporter.appConfiguration.appKey,
                reporter.appSessionIdProvider.uuid,
                duration,
                playlist.playerSessionId,
                if (isPlaying) PlayerStatus.Playing else PlayerStatus.Stopped,
                burst.playlistId,
                playlist.request.playlistId,
                reporter.calculateElapsedSeconds(
                        burst,
                        playbackPosition,
                        action,
                        currentMediaUrl
                ),
                advertisementEvent,
                burst.streamUri != null,
                reporter.calculateElapsedSeconds(
                        burst,
                        playbackPosition,
                        action,
                        currentMediaUrl
                ),
                playlist.playerSessionId,
                reporter.extraEventDataProvider.sdkEventPayload?.experienceId,
                reporter.extraEventDataProvider.sdkEventPayload?.playerSettings,
                Action(
                        type = reporter.playerEventActionProvider.toCategory(playlist.request),
                        value = when (playlist.request) {
                            is PlaylistRequest.AsyncPersonal -> userToken
                            is PlaylistRequest.FromBurstIds,
                            is PlaylistRequest.RecentlyPlayed,
                            is PlaylistRequest.Favorites,
                            is PlaylistRequest.FromBurstId -> burst.id
                            is PlaylistRequest.Search -> playlist.request.query
                            is PlaylistRequest.SourceId -> 0.toString()
                            is PlaylistRequest.ShowId -> 0.toString()
                            is PlaylistRequest.UserGenerated -> playlist.request.id
                            is PlaylistRequest.Account -> 0.toString()
                            is PlaylistRequest.Url -> playlist.request.url.toHttpUrlOrNull()
                                    ?.queryParameter("category")
                                    ?: playlist.request.url.toHttpUrlOrNull()
                                            ?.queryParameter("sourceid") ?: playlist.request.url
                                            .toHttpUrlOrNull()
                                            ?.queryParameter("sourceId") ?: ""
                            is PlaylistRequest.Media -> 0.toString()
                            is PlaylistRequest.VoiceSearch -> null
                            is PlaylistRequest.WeatherTraffic -> "weathertrafic"
                            is PlaylistRequest.Source -> playlist.request.id
                            is PlaylistRequest.ByteData -> playlist.query
                        }
                ),
                reporter.extraEventDataProvider.sdkEventPayload?.applicationKey,
                ctaUrl = ctaUrl,
                ctaButtonText = ctaButtonText
            )
        }
    }
}
