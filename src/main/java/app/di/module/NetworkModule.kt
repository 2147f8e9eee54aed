/*
 * Declares a Dagger binding for the OkHttpClient qualified as OK_HTTP_DOWNLOAD_ONLY, built from
 * two helpers: one adds interceptors and sets the connect, read and write timeouts to zero, and
 * the other layers the subscription headers on top.
 */
package app.di.module

import app.api.AdUrlInterceptor
import app.model.AppConfiguration
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
object NetworkModule {

    /**
     * Returns the builder unbuilt so callers can keep adding interceptors before calling build().
     */
    fun createBaseBuilder(interceptors: List<Interceptor>): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        // A timeout of zero means no timeout.
        builder.connectTimeout(0, TimeUnit.MILLISECONDS)
        builder.readTimeout(0, TimeUnit.MILLISECONDS)
        builder.writeTimeout(0, TimeUnit.MILLISECONDS)
        return builder
    }

    fun createConfiguredBuilder(interceptors: List<Interceptor>, appConfiguration: AppConfiguration): OkHttpClient.Builder {
        val builder = createBaseBuilder(interceptors)
        builder.addInterceptor(SubscriptionKeyInterceptor(appConfiguration))
        return builder
    }


    /**
     * The empty list leaves two interceptors, run in order: SubscriptionKeyInterceptor, then the
     * AdUrlInterceptor, which therefore sees the headers already set; no scope annotation appears
     * on this method.
     */
    @Provides
    @Named("OK_HTTP_DOWNLOAD_ONLY")
    fun provideDownloadOnlyClient(
        downloadOnlyInterceptor: AdUrlInterceptor,
        appConfiguration: AppConfiguration
    ): OkHttpClient = createConfiguredBuilder(emptyList(), appConfiguration)
        .addInterceptor(downloadOnlyInterceptor)
        .build()
}
