/*
 * Defines the analytics events the UI reports, each as a screen name plus an ordered list of
 * string key/value pairs. Simple events build their pairs from constructor fields. The BurstEvent
 * branch builds one shared, lazily computed pair list from a BurstPayload, and some subclasses put
 * their own pairs in front of it. Two member extensions turn a PlaylistRequest into the category
 * and value strings used by PlayerScreenViewEvent and the burst details.
 */
package app.model

import app.util.EventTracker
import kotlin.math.roundToInt

/**
 * Sealed, so every event kind is declared in this file and a when over UiEvent can be exhaustive
 * without an else branch.
 */
sealed class UiEvent {
    abstract val screenName: String
    /**
     * Pairs are reported in list order, and both key and value are already strings, so numbers and
     * booleans are converted before they are added.
     */
    abstract val details: List<Pair<String, String>>

    /**
     * A plain class, not a data class, so equality is by identity and two instances are never
     * equal; it reports no details.
     */
    class FirstAppOpenEvent : UiEvent() {
        override val screenName: String get() = "First App Open"
        override val details: List<Pair<String, String>> = emptyList()
    }

    data class StartedScrollingHomeScreenEvent(
        val visibleSections: List<String>,
    ) : UiEvent() {
        override val screenName get() = "Started scrolling Home screen"
        override val details: List<Pair<String, String>> = emptyList()
        private val visibleSectionsDetail = "visibleSections" to visibleSections
    }

    data class StoppedScrollingHomeScreenEvent(
        val visibleSections: List<String>,
    ) : UiEvent() {
        override val screenName get() = "Stopped scrolling Home screen"
        override val details: List<Pair<String, String>> = emptyList()
        private val visibleSectionsDetail = "visibleSections" to visibleSections
    }

    data class ReachHomeScreenBottomEvent(
        val visibleSections: List<String>,
    ) : UiEvent() {
        override val screenName get() = "Reach Home screen bottom"
        override val details: List<Pair<String, String>> = emptyList()
        private val visibleSectionsDetail = "visibleSections" to visibleSections
    }

    data class HomeScreenViewEvent(
        val mode: String,
    ) : UiEvent() {
        override val screenName get() = "Home screen view"
        override val details = listOf("mode" to mode)
    }

    data class PlayerScreenViewEvent(
        val mode: String,
        val playRequest: Playlist.PlaylistRequest,
        val openBy: PlayerOpenSource,
        val playerSessionId: String,
    ) : UiEvent() {
        /**
         * The reported text is label, not the enum constant name, so AutoOpen is sent as "auto
         * open".
         */
        enum class PlayerOpenSource(val label: String) {
            MiniPlayerTap("mini player tap"),
            AutoOpen("auto open"),
        }

        override val screenName get() = "Player screen view"
        /**
         * toValue and toCategory are member extensions of UiEvent, so they resolve here through
         * the enclosing class without an import.
         */
        override val details = listOf(
            "mode" to mode,
            "player session id" to playerSessionId,
            "value" to playRequest.toValue(),
            "category" to playRequest.toCategory(),
            "open by" to openBy.label,
        )
    }

    data class SeeAllButtonClickedEvent(
        val sectionTitle: String,
    ) : UiEvent() {
        override val screenName get() = "See All button clicked"
        override val details = listOf("sectionTitle" to sectionTitle)
    }

    data class OpenMenuEvent(
        val screen: NavTab,
        val sectionName: String,
        val itemName: String,
    ) : UiEvent() {
        override val screenName get() = "Open 3D menu"
        override val details = listOf(
            "screen" to screen.value,
            "sectionName" to sectionName,
            "itemName" to itemName,
        )
    }

    data class SelectPlaylistEvent(
        val sectionIndex: Int,
        val sectionTitle: String,
        val playlistIndex: Int,
    ) : UiEvent() {
        /**
         * Both indices are sent as decimal strings via toString, next to the section title.
         */
        override val screenName get() = "select_home_playlist"
        override val details = listOf(
            "sectionIndex" to sectionIndex.toString(),
            "sectionTitle" to sectionTitle,
            "playlistIndex" to playlistIndex.toString()
        )
    }

    data class MenuActionEvent(
        val actionName: String,
        val screen: NavTab,
        val sectionName: String,
        val itemName: String,
    ) : UiEvent() {
        override val screenName get() = "3D menu action"
        override val details = listOf(
            "actionName" to actionName,
            "screen" to screen.value,
            "sectionName" to sectionName,
            "itemName" to itemName,
        )
    }

    data class ContentLoadedEvent(
        val playlist: Playlist,
        val burst: Burst,
    ) : UiEvent() {
        override val screenName get() = "contentLoad"
        override val details: List<Pair<String, String>> = emptyList()
    }

    /**
     * All of these are burst events. Each one carries a BurstPayload and reports the shared burst and
     * playlist details.
     */
    sealed class BurstEvent : UiEvent() {
        /**
         * These abstract values are supplied by constructor properties of each subclass, which are
         * assigned only after BurstEvent's own initialisation has finished.
         */
        abstract val payload: BurstPayload
        abstract val mode: String
        abstract val date: String

        /**
         * Lazy is needed here because an eager payload.burst would run during BurstEvent's
         * constructor and read the subclass's payload before it is assigned.
         */
        private val burst by lazy { payload.burst }
        private val playlist by lazy { payload.playlist }
        private val currentPlaybackPosition by lazy { payload.currentPlaybackPosition }

        /**
         * Built once on first access and cached. The burst ordinal is one-based: a burst at index
         * 2 gives "3", and a burst missing from playlist.bursts gives indexOf -1, which becomes
         * "0". The audio length truncates duration with toInt, and a null category becomes an
         * empty string.
         */
        override val details by lazy {
            listOf(
                "mode" to mode,
                "player session id" to playlist.playerSessionId,
                "burst ordinal" to (playlist.bursts.indexOf(burst) + 1).toString(),
                "audio length" to burst.duration.toInt().toString(),
                "playhead pos" to calculatePlayheadPercent(burst, currentPlaybackPosition).toString(),
                "burstId" to burst.id,
                "burstTitle" to burst.title,
                "podcast" to (burst.source.sourceType == BurstSource.SourceType.Podcast).toString(),
                "burstStation" to burst.source.sourceName,
                "burstShow" to burst.showName,
                "burstCategory" to (burst.category ?: ""),
                "burstSubcategory" to "",
                "playlistName" to playlist.title,
                "category" to playlist.request.toCategory(),
                "burstPid" to burst.playlistId.toString(),
                "localTimestamp" to date,
            )
        }

        private val burstKeywordsDetail by lazy { Pair("burstKeywords", burst.keywords) }

        data class BurstPayload(
            val burst: Burst,
            val playlist: Playlist,
            val isPlaying: Boolean,
            val currentPlaybackPosition: Long,
            val currentMediaUrl: String?,
            val currentMediaDuration: Long?,
        )

        // Playback position as a percentage of the burst duration, capped at 100.
        fun calculatePlayheadPercent(burst: Burst, playheadPosition: Long): Int {
            /**
             * A zero position returns 0 straight away, without dividing by the duration.
             */
            return if (playheadPosition == 0L) {
                0
            } else {
                // Worked example: a position of 45000 with durationInMs of 60000 gives 0.75 × 100
                // = 75 after roundToInt. A position of 70000 gives 117, which the next line caps
                // to 100.
                val percentageValue =
                    ((playheadPosition.toDouble() / burst.durationInMs) * 100).roundToInt()
                if (percentageValue > 100) 100 else percentageValue
            }
        }

        data class UserInteractionEvent(
            val userAction: PlaybackAction,
            override val mode: String,
            override val date: String,
            override val payload: BurstPayload,
        ) : BurstEvent() {
            /**
             * The four like and dislike actions report value unchanged; every other action has its
             * first character upper-cased.
             */
            override val screenName get() =
                when (userAction) {
                    PlaybackAction.LikeInside,
                    PlaybackAction.DislikeInside,
                    PlaybackAction.LikeOutside,
                    PlaybackAction.DislikeOutside,
                    -> userAction.value
                    else -> userAction.value.capitalize()
                }
        }

        data class BurstKeywordsEvent(
            val keyword: String,
            val isSelected: Boolean,
            override val mode: String,
            override val date: String,
            override val payload: BurstPayload,
        ) : BurstEvent() {
            override val screenName get() = "Burst keywords interaction"
            /**
             * Computed once at construction. super.details is lazy, so it reads this class's mode,
             * date and payload, which are already set as constructor properties. The keyword and
             * value pairs come before the shared burst pairs.
             */
            override val details = listOf(
                "keyword" to keyword,
                "value" to isSelected.toString(),
            ) + super.details
        }

        data class CtaClickEvent(
            val buttonText: String,
            val url: String,
            override val mode: String,
            override val date: String,
            override val payload: BurstPayload,
        ) : BurstEvent() {
            /**
             * This event reports only the inherited shared burst details under the name
             * "cta-click".
             */
            override val screenName get() = "cta-click"
        }

        data class ShareEvent(
            val shareType: EventTracker.EventSourceType,
            override val mode: String,
            override val date: String,
            override val payload: BurstPayload,
        ) : BurstEvent() {
            override val screenName get() = "Share"
            /**
             * Uses the enum constant's name, so the string follows the EventSourceType declaration
             * exactly.
             */
            override val details = listOf(
                "shareType" to shareType.name,
            ) + super.details
        }

        data class SimpleEvent(
            val type: SimpleEventType,
            override val mode: String,
            override val date: String,
            override val payload: BurstPayload,
        ) : BurstEvent() {
            /**
             * The labels mix camelCase, PascalCase and kebab-case, and each one is sent verbatim
             * as the screen name.
             */
            enum class SimpleEventType(val label: String) {
                PlaylistClick("playlistClick"),
                PlaylistClose("playlistClose"),
                SelectItemInPlaylist("SelectItemInPlaylist"),
                ThumbsUp("thumbsUp"),
                ThumbsDown("thumbsDown"),
                PlayerActivation("playerActivation"),
                SkipAd("skip-ad-click"),
                PlayerRemoved("PlayerRemoved"),
            }

            override val screenName get() = type.label
        }
    }

    /**
     * This when has no else branch, so adding a PlaylistRequest subtype or a SettingsTab value
     * makes this fail to compile until it is mapped.
     */
    fun Playlist.PlaylistRequest.toCategory(): String = when (this) {
        is Playlist.PlaylistRequest.Search -> "Search input"
        is Playlist.PlaylistRequest.VoiceSearch -> "Voice input"
        is Playlist.PlaylistRequest.AsyncPersonal -> "My Feed"
        is Playlist.PlaylistRequest.Url -> when {
            // Checked first, so a URL containing both "category" and "personal?settingsId" maps to
            // "Playlist"; a URL containing neither falls through to "My Feed".
            url.contains("category") -> "Playlist"
            url.contains("personal?settingsId") -> "Mood Playlist"
            else -> "My Feed"
        }
        is Playlist.PlaylistRequest.Media -> when (mediaType) {
            SettingsTab.Category -> "Playlist"
            SettingsTab.Settings -> "Mood Playlist"
        }
        is Playlist.PlaylistRequest.FromBurstId -> "Deep link"
        is Playlist.PlaylistRequest.WeatherTraffic -> "Weather and traffic"
        is Playlist.PlaylistRequest.SourceId -> "SourceId"
        is Playlist.PlaylistRequest.ShowId -> "ShowId"
        is Playlist.PlaylistRequest.FromBurstIds -> "FromBurstIds"
        is Playlist.PlaylistRequest.RecentlyPlayed -> "RecentlyPlayed"
        is Playlist.PlaylistRequest.Favorites -> "Favorites"
        is Playlist.PlaylistRequest.UserGenerated -> "UserGenerated"
        is Playlist.PlaylistRequest.Source -> "Source"
        is Playlist.PlaylistRequest.Account -> "Account"
        is Playlist.PlaylistRequest.ByteData -> "FromFile"
    }

    /**
     * Search reports its query, Media and Url report mediaName, and every other request,
     * VoiceSearch included, reports its title.
     */
    fun Playlist.PlaylistRequest.toValue(): String = when (this) {
        is Playlist.PlaylistRequest.Search -> query
        is Playlist.PlaylistRequest.Media -> mediaName
        is Playlist.PlaylistRequest.Url -> mediaName
        is Playlist.PlaylistRequest.VoiceSearch -> title
        else -> title
    }

    companion object
}
