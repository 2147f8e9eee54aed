/*
 * Builds an EventApi on each get() call by pulling an OkHttpClient and a Gson from their providers
 * and giving both to a Retrofit builder whose base URL comes from BackendHost.url.
 */
package app.di.module

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import app.api.EventApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AiRouterApiFactory(
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val gsonProvider: javax.inject.Provider<Gson>
) : Factory<EventApi> {

    override fun get(): EventApi {
        val okHttpClient = okHttpClientProvider.get()
        val gson = gsonProvider.get()
        // Retrofit rejects a base URL that lacks a trailing slash, and a null result here throws
        // instead of being injected.
        return Preconditions.checkNotNullFromProvides(
            Retrofit.Builder()
                .baseUrl(BackendHost.url("https://dispatch.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(EventApi::class.java)
        )
    }
}
