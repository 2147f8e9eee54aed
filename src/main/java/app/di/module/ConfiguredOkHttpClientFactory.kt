/*
 * Supplies an OkHttpClient wired like BaseOkHttpClientFactory's, with no connect, read or write
 * limit, plus a SubscriptionKeyInterceptor built from the injected AppConfiguration, so its
 * requests carry the version header and, when one is available, the subscription key.
 */
package app.di.module

import app.model.AppConfiguration
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ConfiguredOkHttpClientFactory(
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
        // Added after the injected interceptors, so those run first and see the request before
        // these headers are attached.
        builder.addInterceptor(SubscriptionKeyInterceptor(appConfiguration))
        return Preconditions.checkNotNullFromProvides(builder.build())
    }
}
