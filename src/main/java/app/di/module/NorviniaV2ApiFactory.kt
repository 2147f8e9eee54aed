/*
 * Builds a TopStoriesApi on each get() call from provided OkHttpClient and Gson instances, so
 * whichever client is bound for this factory decides the interceptors and timeouts its calls use.
 */
package app.di.module

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import app.api.TopStoriesApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NorviniaV2ApiFactory(
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val gsonProvider: javax.inject.Provider<Gson>
) : Factory<TopStoriesApi> {

    /**
     * Same client and Gson wiring as NorviniaApiFactory, but with the v2 base path.
     */
    override fun get(): TopStoriesApi {
        val okHttpClient = okHttpClientProvider.get()
        val gson = gsonProvider.get()

        // The string given to BackendHost.url ends in a slash; Retrofit requires one on the base
        // URL it receives, and with it relative endpoint paths resolve beneath the last segment
        // instead of replacing it.
        return Preconditions.checkNotNullFromProvides(
            Retrofit.Builder()
                .baseUrl(BackendHost.url("https://service.example/v2/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(TopStoriesApi::class.java)
        )
    }
}
