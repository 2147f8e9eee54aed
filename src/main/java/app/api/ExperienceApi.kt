/*
 * Retrofit calls for user experiences, burst audio, log mail and absolute-URL lookups. Each
 * suspend method maps its arguments onto path, query or body, and the methods declared without a
 * return type discard the response body.
 */
package app.api

import com.norvinia.data.network.models.AdvertisementResponse
import com.norvinia.data.network.models.ItemsResponse
import com.norvinia.data.network.models.UserExperienceResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ExperienceApi {

    @GET("userexperience/{experienceId}")
    suspend fun getUserExperience(
        @Path("experienceId") experienceId: String,
        @Query("token") applicationKey: String,
        @Query("app") appName: String
    ): UserExperienceResponse

    /**
     * Requests the burst mp3, but the audio body is not returned to the caller.
     */
    @GET("audio/repo/play/{deviceId}/{playlistId}/{burstId}.mp3")
    suspend fun playBurst(
        @Path("deviceId") deviceId: String,
        @Path("playlistId") playlistId: Long,
        @Path("burstId") burstId: String,
        @Query("userId") userId: String,
        @Query("appName") appName: String,
        @Query("downloadType") downloadType: Int
    )

    /**
     * The log text is sent raw as the body, and Content-Type is forced to text/plain.
     */
    @Headers("Content-Type: text/plain")
    @POST("log/notify/byemail")
    suspend fun sendLogByEmail(
        @Query("subject") subject: String,
        @Query("appKey") appKey: String,
        @Body body: String
    )

    @GET
    suspend fun getItemsByUrl(@Url url: String): List<ItemsResponse>

    @GET
    suspend fun getAdvertisement(@Url url: String): AdvertisementResponse
}
