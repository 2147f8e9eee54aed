/*
 * Rewrites ExoPlayer data specs before loading. Stream URLs pass through unchanged. Any other URI
 * is swapped for the ad URL returned by the use case, or else for the stream or audio URI of a
 * queued burst whose adUrl matches the request.
 */
package app.playback

import android.net.Uri
import app.burst.bin.PromoteUserUseCase
import app.feature.PlaybackController
import app.model.HlsWithAd
import app.model.MediaUri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking

class AdvertisementUriResolver @Inject constructor(
    private val burstPlayer: Provider<PlaybackController>,
    private val getAdvertisementUrl: PromoteUserUseCase
) : ResolvingDataSource.Resolver {

    /**
     * Blocks the calling thread with runBlocking while the suspend use case and the queue lookup
     * run. It throws UnsupportedUrlException when neither source yields a URL.
     */
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val originalUri = dataSpec.uri.toString()
        val isStreamUrl = MediaUri.isStreamUrl(originalUri)
        if (isStreamUrl)
            return dataSpec

        return runBlocking {
            val request = HlsWithAd(originalUri)

            // Without an ad URL, fall back to the matching burst's own stream or audio
            val resolvedUrl = getAdvertisementUrl(request)
                ?: burstPlayer
                    .get().queueFlow()
                    .value?.bursts
                    ?.firstOrNull { burst -> burst.adUrl == request.url }
                    ?.let { burst -> burst.streamUri ?: burst.audioUri }
                ?: throw UnsupportedUrlException(originalUri)

            // Only the URI is replaced; position, length and the other DataSpec fields carry over
            // from the incoming spec.
            dataSpec.withUri(Uri.parse(resolvedUrl))
        }
    }
}
