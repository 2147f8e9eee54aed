/*
 * Builds an ExperienceApi on each get() call from an injected OkHttpClient and Gson, with Retrofit
 * using Gson for request and response bodies and taking its base URL from BackendHost.url.
 */
package app.di.module

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import app.api.ExperienceApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NorviniaApiFactory(
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val gsonProvider: javax.inject.Provider<Gson>
) : Factory<ExperienceApi> {

    override fun get(): ExperienceApi {
        val okHttpClient = okHttpClientProvider.get()
        val gson = gsonProvider.get()

        // A null result from this chain throws NullPointerException rather than reaching an
        // injection site.
        return Preconditions.checkNotNullFromProvides(
            Retrofit.Builder()
                .baseUrl(BackendHost.url("https://service.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ExperienceApi::class.java)
        )
    }
}
