/*
 * Supplies an OkHttpClient with the same wiring as ConfiguredOkHttpClientFactory plus one more
 * interceptor, InterceptorHolder.interceptor, appended last.
 */
package app.di.module

import app.model.AppConfiguration
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ExtendedOkHttpClientFactory(
    private val interceptorsProvider: javax.inject.Provider<List<Interceptor>>,
    private val appConfigProvider: javax.inject.Provider<AppConfiguration>
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        val interceptors: List<Interceptor> = interceptorsProvider.get()
        val appConfiguration: AppConfiguration = appConfigProvider.get()

        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        // A timeout of zero means no timeout.
        builder.connectTimeout(0, TimeUnit.MILLISECONDS)
        builder.readTimeout(0, TimeUnit.MILLISECONDS)
        builder.writeTimeout(0, TimeUnit.MILLISECONDS)
        builder.addInterceptor(SubscriptionKeyInterceptor(appConfiguration))
        // Read from InterceptorHolder on every get() call, so each new client takes whatever that
        // field holds at that moment; as the final interceptor it sees requests after the
        // subscription headers have been added.
        builder.addInterceptor(InterceptorHolder.interceptor)
        return Preconditions.checkNotNullFromProvides(builder.build())
    }
}
