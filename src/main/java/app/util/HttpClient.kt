/*
 * Runs a GET through OkHttp on the IO dispatcher and blocks one of its threads until the reply
 * arrives; the body is never read. A non-2xx reply is rethrown as a Retrofit HttpException, and
 * use closes the response either way.
 */
package app.util

import app.model.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import retrofit2.Response

/**
 * Plain GETs whose answer is not read, such as an advertisement's reporting pixel.
 */
class HttpClient @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val okHttpClient: OkHttpClient
) {
    suspend fun get(url: String) = withContext(dispatchers.ioDispatcher) {
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(Response.error<Unit>(response.body!!, response))
        }
    }
}
