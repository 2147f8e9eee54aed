/*
 * Builds a SectionsApi on each get() call: the injected OkHttpClient carries the requests, the
 * injected Gson converts bodies, and the base URL comes from BackendHost.url.
 */
package app.di.module

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import app.api.SectionsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class StorageApiFactory(
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val gsonProvider: javax.inject.Provider<Gson>
) : Factory<SectionsApi> {

    override fun get(): SectionsApi {
        val okHttpClient = okHttpClientProvider.get()
        val gson = gsonProvider.get()

        // Preconditions turns a null into a NullPointerException, so callers never receive a null
        // SectionsApi.
        return Preconditions.checkNotNullFromProvides(
            Retrofit.Builder()
                .baseUrl(BackendHost.url("https://files.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(SectionsApi::class.java)
        )
    }
}
