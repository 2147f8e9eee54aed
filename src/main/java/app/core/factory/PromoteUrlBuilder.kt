/*
 * Builds a promote link by adding user, category and optional "options" query parameters to a
 * given URL, and returns null when the player settings hold no title value. Three flags from
 * SettingsFlows decide which option tags are added, and each flag's current value is read once per
 * build. The class also derives a source tag, a playlist tag and a stream URL from a burst.
 */
package app.core.factory

import app.di.module.BackendHost
import app.model.Playlist
import app.settings.PlayerSettings
import app.settings.SettingsFlows
import com.norvinia.data.network.models.BurstsResponse
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class PromoteUrlBuilder @Inject constructor(
    val introPreferences: SettingsFlows,
    private val userPreferences: PlayerSettings
) {
    fun buildPromoteUrl(promoteUrl: String, burst: BurstsResponse, request: Playlist.PlaylistRequest): String? {
        val userId = userPreferences.title
        if (userId != null) {
            // toHttpUrl throws on a string OkHttp cannot parse, so the caller must pass an
            // absolute http or https URL.
            var urlBuilder = promoteUrl.toHttpUrl()
                .newBuilder()

            // This is a plain substring test on the whole URL text, so the id is added only when
            // that text appears nowhere in the URL.
            if (!promoteUrl.contains("userId")) {
                urlBuilder = urlBuilder.addQueryParameter("userId", userId)
            }

            val category = burst.category
            category?.let {
                urlBuilder.addQueryParameter("category", it)
            }

            // Options are appended in a fixed order: source tag, then "tp-title", then playlist
            // tag. Each is a separate, repeated "options" parameter, and a disabled flag or a null
            // tag skips only that one.
            return urlBuilder
                .addOptionParam(introPreferences.enabledFlow.value, buildSourceTag(burst))
                .addOptionParam(introPreferences.activeFlow.value, "tp-title")
                .addOptionParam(introPreferences.visibleFlow.value, findPlaylistId(request, burst))
                .build()
                .toUrl()
                .toString()
        }
        return null
    }

    /**
     * Returns the same builder when the option is skipped, so calls can be chained.
     */
    fun HttpUrl.Builder.addOptionParam(enabled: Boolean, option: String?): HttpUrl.Builder {
        return if (enabled && option != null) {
            addQueryParameter("options", option)
        } else {
            this
        }
    }

    /**
     * Podcast sources are tagged by source id, so sourceId 42 gives "tp-source-42". Any other
     * source type, including a null one, uses the show id.
     */
    fun buildSourceTag(burst: BurstsResponse): String {
        return if (burst.source.sourceType == "Podcast") {
            "tp-source-${burst.source.sourceId}"
        } else {
            "tp-show-${burst.source.showId}"
        }
    }

    /**
     * The burst id replaces the placeholder after BackendHost.url has processed the template, so
     * burst id "abc" ends the URL as "abc.m3u8".
     */
    fun buildStreamUrl(burstId: String): String {
        return BackendHost.url("https://sapi.norvinia.com/audio/stream/<<BURST_ID>>.m3u8").replace(
            "<<BURST_ID>>",
            burstId
        )
    }

    /**
     * Async personal requests read the tag out of the burst's stream URL. Other requests build it
     * from the request's playlist id, and only for the first burst.
     */
    fun findPlaylistId(request: Playlist.PlaylistRequest, burst: BurstsResponse): String? {
        return when (request) {
            is Playlist.PlaylistRequest.AsyncPersonal -> {
                burst.contentURLs.streamURL?.let { fullStreamUrl ->
                    val playlistRegex = "(p-playlist_)+[0-9][0-9][0-9]".toRegex()

                    // Takes the first match: a stream URL containing "p-playlist_012" yields
                    // "p-playlist_012", while a missing URL or no match gives null.
                    val result: MatchResult? = playlistRegex.find(fullStreamUrl, startIndex = 0)
                    result?.value
                }
            }
            else -> {
                val playlistId = request.playlistId
                // Accepts only numeric ids of at most three characters on burst index 0. "7"
                // becomes "p-playlist_007", while "1234", "x1" or any later burst give null.
                if (playlistId != null && burst.index == 0 && request !is Playlist.PlaylistRequest.AsyncPersonal && playlistId.length <= 3 && playlistId.toIntOrNull() != null) {
                    val playlistValue = playlistId.padStart(3, '0')
                    "p-playlist_$playlistValue"
                } else {
                    null
                }
            }
        }
    }
}
