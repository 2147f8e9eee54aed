/*
 * Builds a Burst domain object from a BurstsResponse for a given playlist and request. toBurst
 * copies most fields directly and derives the rest: milliseconds from seconds, a share URL tagged
 * with the app key, a color and a fallback image chosen by hashing the burst id, a checked
 * playback window, and stream and ad URLs built through PromoteUrlBuilder. The stream URL is
 * rewritten only when an intro preference flag read from that builder is set.
 */
package app.core.factory

import app.extensions.addQueryParamIfAbsent
import app.coroutines.ZonedDateTimes.parseZonedDateTime
import app.model.AppConfiguration
import app.model.BackgroundStyle
import app.model.Burst
import app.model.ContentUri.RemoteUri
import app.model.CtaData
import app.model.PlaybackWindow
import app.model.Playlist
import app.repository.ProfileRepository
import app.util.ErrorLogger
import com.norvinia.data.network.models.BurstsResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.threeten.bp.ZoneId
import javax.inject.Inject
import kotlin.math.abs

class BurstMapper @Inject constructor(
    private val sourceResponseToBurstSource: SourceMapper,
    private val nonFatalExceptionLogger: ErrorLogger,
    private val appSettingsRepository: ProfileRepository,
    private val streamUrlCreator: PromoteUrlBuilder,
    private val appConfiguration: AppConfiguration
) {

    fun toBurst(from: BurstsResponse, playlistId: Long, request: Playlist.PlaylistRequest): Burst {

        // creationDate is moved to the device zone, and a null parse result throws
        // NullPointerException through the !! operator. durationInMs truncates, so 12.3456 s gives
        // 12345 ms. color indexes BackgroundStyle by the id hash, so hash 7 with 3 styles gives
        // index 1.
        return Burst(
            id = from.burstId,
            title = from.title,
            creationDate = parseZonedDateTime(from.creationDateISO)!!.withZoneSameInstant(ZoneId.systemDefault()),
            duration = from.duration,
            isFavorite = false,
            durationInMs = (from.duration * 1000.0).toLong(),
            sourceName = from.source.sourceName,
            category = from.category,
            playlistId = playlistId,
            showName = from.source.showName,
            streamUri = buildStreamUrl(from, request),
            audioUri = from.contentURLs.audioURL,
            imageUris = buildImages(from),
            source = sourceResponseToBurstSource.transform(from.source),
            shareUri = from.contentURLs.searchSiteURL.toHttpUrl()
                    .newBuilder()
                    .addQueryParamIfAbsent("utm_source", appConfiguration.appKey)
                    .build()
                    .toUrl()
                    .toString(),
            color = BackgroundStyle.values()[abs(from.burstId.hashCode()) % BackgroundStyle.values().size],
            keywords = from.entities.orEmpty(),
            network = from.source.network?.firstOrNull(),
            playbackWindow = from.audioData?.let {
                // Seconds become milliseconds, so in 2.5 and out 10.0 give a 2500 to 10000 ms
                // window. An empty or reversed window is logged as non-fatal and dropped instead
                // of failing the whole burst.
                if (it.suggestedIn >= it.suggestedOut) {
                    nonFatalExceptionLogger.logNonFatalException(IllegalStateException("Illegal audioData. PID: ${playlistId}, BurstID: ${from.burstId} in: ${it.suggestedIn} out: ${it.suggestedOut}"))
                    null
                }
                else {
                    PlaybackWindow((it.suggestedIn * 1000).toLong(), (it.suggestedOut * 1000).toLong())
                }
            },
            adUrl = from.promote?.url?.let { streamUrlCreator.buildPromoteUrl(it, from, request) },
            null,
            ctaData = from.promote?.ctaData?.let { CtaData(buttonText = it.buttonText, url = it.URL) }
        )
    }

    private fun buildStreamUrl(from: BurstsResponse, request: Playlist.PlaylistRequest): String? {
        val streamUrl = from.contentURLs.streamURL
        // addOptionParam is an extension declared in StreamUrlCreator
        return with(streamUrlCreator) {
            // A null stream URL stays null, and with no intro flag set the response URL is
            // returned unchanged. Otherwise the URL is rebuilt from the burst id with option
            // parameters for the source tag, the title, the playlist id, the intro track id for
            // async personal requests, and the ad id prefixed with ap-.
            when {
                streamUrl == null -> streamUrl
                introPreferences.activeFlow.value
                        || introPreferences.enabledFlow.value
                        || introPreferences.visibleFlow.value -> {
                    streamUrlCreator.buildStreamUrl(from.burstId)
                            .toHttpUrl()
                            .newBuilder()
                            .addOptionParam(introPreferences.enabledFlow.value, streamUrlCreator.buildSourceTag(from))
                            .addOptionParam(introPreferences.activeFlow.value, "tp-title")
                            .addOptionParam(introPreferences.visibleFlow.value, streamUrlCreator.findPlaylistId(request, from))
                            .addOptionParam(request is Playlist.PlaylistRequest.AsyncPersonal, from.contentURLs.streamURL?.findTrackId())
                            .addOptionParam(from.promote?.adData?.id != null, from.promote?.adData?.id?.let { "ap-$it" })
                            .build()
                            .toUrl()
                            .toString()
                }
                else -> from.contentURLs.streamURL
            }
        }
    }

    private fun String.findTrackId(): String? {
        // Matches the first case-insensitive run that starts with p-Intro_ and runs up to the next
        // ampersand, so ?a=1&p-intro_42&b=2 yields p-intro_42. No match gives null.
        val regex = "(p-Intro_)+[^&]*".toRegex(RegexOption.IGNORE_CASE)
        val result = regex.find(this)

        return result?.value
    }

    private fun buildImages(response: BurstsResponse): List<RemoteUri> {
        val images = response.contentURLs.imageURL.map { RemoteUri(it) }
        // The order is the fourth image, then the first image, then a fallback picked from the
        // profile repository by the id hash. listOfNotNull drops absent entries, so the list holds
        // zero to three URIs.
        return listOfNotNull(images.getOrNull(3), images.getOrNull(0), appSettingsRepository.remoteUris.pickByHash(response.burstId))
    }

    // Picks an element deterministically from the hash of the key.
    private fun List<RemoteUri>.pickByHash(hashKey: String): RemoteUri? {
            // An empty list has nothing to pick, and a size of zero would make the modulo throw.
            return if (isEmpty()) null else this.getOrNull(abs(hashKey.hashCode()) % this.size)
    }
}
