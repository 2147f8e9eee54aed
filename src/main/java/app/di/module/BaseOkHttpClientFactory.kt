/*
 * Supplies an OkHttpClient that runs the injected interceptors and waits without limit when
 * connecting, reading and writing, replacing OkHttp's 10-second defaults.
 */
package app.di.module

import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class BaseOkHttpClientFactory(private val interceptorsProvider: javax.inject.Provider<List<Interceptor>>) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        val interceptors: List<Interceptor> = interceptorsProvider.get()
        val builder = OkHttpClient.Builder()
        // Interceptors run in the order they are added, so the first list entry sees each request
        // first; an empty list adds none.
        interceptors.forEach { builder.addInterceptor(it) }
        // A timeout of zero means no timeout.
        builder.connectTimeout(0, TimeUnit.MILLISECONDS)
        builder.readTimeout(0, TimeUnit.MILLISECONDS)
        builder.writeTimeout(0, TimeUnit.MILLISECONDS)
        return Preconditions.checkNotNullFromProvides(builder.build())
    }
}
