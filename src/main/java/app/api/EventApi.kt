/*
 * Retrofit endpoint that POSTs an EventRequest body to event, with the log level and name sent as
 * query parameters.
 */
package app.api

import com.norvinia.data.network.models.EventRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface EventApi {

    @POST("event")
    suspend fun postEvent(
        @Query("logLevel") logLevel: String,
        @Query("name") name: String,
        @Body eventRequest: EventRequest
    )
}
