/*
 * Sends recorded voice bytes to the voice search endpoint over OkHttp and parses the JSON reply
 * into a TopStoryResponse with Gson.
 */
package app.di.core.network

import app.model.AppConfiguration
import app.model.AppDispatchers
import app.di.module.BackendHost
import com.norvinia.data.network.models.TopStoryResponse
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.withContext

class VoiceSearchClient @Inject constructor(
    private val appDispatchers: AppDispatchers,
    private val appConfiguration: AppConfiguration,
    private val gson: Gson,
    @Named("OK_HTTP_RETROFIT") private val okHttpClient: okhttp3.OkHttpClient
) {
    suspend fun fetchVoiceSearch(userId: String, payload: ByteArray): TopStoryResponse {
        // The blocking execute call runs on the IO dispatcher, so the caller's thread is not held
        // while the request is in flight.
        return withContext(appDispatchers.ioDispatcher) {
            // The user id and app key go into the query string, and the payload is posted as raw
            // bytes with no content type.
            val request = Request.Builder()
                .url(BackendHost.url("https://sapi.norvinia.com/v2/search/voice?userId=$userId&appKey=${appConfiguration.appKey}"))
                .post(payload.toRequestBody())
                .build()

            val response = okHttpClient.newCall(request).execute()
            // A non-2xx status is raised as a Retrofit HttpException carrying the error body and
            // the raw response, so callers can handle it like other Retrofit failures.
            if (response.isSuccessful) {
                val reader = response.body?.charStream()
                // The body is closed in finally, so it is released even when Gson throws on
                // malformed JSON.
                val result: TopStoryResponse = try {
                    gson.fromJson(reader, TopStoryResponse::class.java)
                } finally {
                    response.body?.close()
                }
                return@withContext result
            } else throw HttpException(
                Response.error<Any>(
                    response.body!!,
                    response
                )
            )
        }
    }
}
