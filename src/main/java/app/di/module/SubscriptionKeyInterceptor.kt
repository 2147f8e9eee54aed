/*
 * Adds the version-number header to every request, plus the subscription-key header when the
 * configured provider returns one, then passes the rebuilt copy down the chain.
 */
package app.di.module

import app.model.AppConfiguration
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SubscriptionKeyInterceptor(val appConfiguration: AppConfiguration) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // Called anew for each request; a null return leaves the key header off.
        appConfiguration.subscriptionKeyProvider()?.let {
            // addHeader appends, so a request that already carries this header ends up with two
            // values.
            requestBuilder.addHeader("Ocp-Apim-Subscription-Key", it)
        }
        requestBuilder.addHeader("Ocp-Apim-Version-Number", appConfiguration.appBuildConfig.versionNumber)
        val requestWithSubscriptionKey: Request = requestBuilder.build()
        return chain.proceed(requestWithSubscriptionKey)
    }
}
