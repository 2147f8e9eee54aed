/*
 * Resolves a short share URL for a burst, first from the settings store's entries keyed by burst
 * id, otherwise through a shortener request run by RetrofitRunner and mapped by
 * ShortenerResponseMapper. Successful network results are written back under the burst id, so
 * later calls for that id skip the network.
 */
package app.settings2

import app.api.TopStoriesApi
import app.base.queryParams
import app.model.Burst
import app.model.BurstShareUrl
import app.model.Outcome
import app.di.core.RetrofitRunner
import app.repository.ContentQuery
import app.settings.handle.ShortenerResponseMapper
import com.norvinia.data.network.models.ShortenerResponse
import javax.inject.Inject

class BurstShareUrlProvider @Inject constructor(
        private val norviniaApi: TopStoriesApi,
        private val retrofitRunner: RetrofitRunner,
        private val burstShareUrlCache: SettingsStore,
        private val shortenerResponseToBurstShareUrl: ShortenerResponseMapper
) : ContentQuery {

    override suspend fun fetchShareUrl(burst: Burst): Outcome<BurstShareUrl> =
            burstShareUrlCache.entries[burst.id]
                    ?.let { shortUrl -> Outcome.Success(BurstShareUrl(shortUrl)) }
                    ?: retrofitRunner.execute<ShortenerResponse, BurstShareUrl>(shortenerResponseToBurstShareUrl) {
                        // A share URI without query parameters yields null here, so an empty map
                        // is sent instead.
                        val queryParameters = burst.shareUri.queryParams
                                ?: emptyMap()
                        norviniaApi.shortenBurstUrl(burst.id, queryParameters)
                    }
                            .also { burstShareUrl ->
                                if (burstShareUrl is Outcome.Success)
                                    // Failures are not stored, so the next call for this burst
                                    // tries the network again.
                                    burstShareUrlCache.putIfAbsent(burst.id, burstShareUrl.data.shortUrl)
                            }
}
