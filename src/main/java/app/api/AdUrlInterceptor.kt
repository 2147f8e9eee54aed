/*
 * Rewrites outgoing OkHttp requests: when MediaUri.isStreamUrl accepts the request URL, the chain
 * proceeds with a copy whose URL has downloadType=1 added, and every other request is forwarded
 * unchanged.
 */
package app.api

import app.model.MediaUri
import app.util.EventSession
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AdUrlInterceptor @Inject constructor(private val adUrlValidator: EventSession) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (MediaUri.isStreamUrl(request.url.toUri().toString())) {
            // addQueryParameter appends rather than replaces, so a stream URL that already has
            // downloadType ends up with two values.
            val newUrl = request.url
                .newBuilder()
                .addQueryParameter(
                    DOWNLOAD_TYPE,
                    DEFAULT_DOWNLOAD_TYPE.toString()
                )
                .build()
            request = request
                .newBuilder()
                .url(newUrl)
                .build()
        }
        return chain.proceed(request)
    }

    companion object {

        private const val DOWNLOAD_TYPE = "downloadType"

        private const val DEFAULT_DOWNLOAD_TYPE = 1
    }
}
