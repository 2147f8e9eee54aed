package app.di.module

import okhttp3.Interceptor

/**
 * One more interceptor for the clients that ExtendedOkHttpClientFactory builds; by default it
 * passes each request on unchanged.
 */
object InterceptorHolder {
    var interceptor: Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
