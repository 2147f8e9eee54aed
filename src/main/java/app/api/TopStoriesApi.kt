/*
 * Retrofit interface for story lists, user preferences, registration, link shortening and trending
 * keywords. Most calls send the caller's userId and device as query parameters, and story lists
 * come back as TopStoryResponse. Nullable query arguments are left out of the URL when null, so
 * one endpoint serves both the narrowed and the plain request.
 */
package app.api

import com.norvinia.data.network.models.ApiUserPreference
import com.norvinia.data.network.models.PostUserPreferenceResponse
import com.norvinia.data.network.models.RegisterResponse
import com.norvinia.data.network.models.ShortenerResponse
import com.norvinia.data.network.models.TopStoryResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface TopStoriesApi {

    @GET("personal")
    suspend fun getPersonalTopStories(
        @Query("userId") userId: String,
        @Query("device") device: String,
        @Query("location") location: String?,
        @Query("settingsId") settingsId: String?
    ): TopStoryResponse

    /**
     * %7C is a percent-encoded pipe, so this single path names both weather and traffic.
     */
    @GET("intent/weather%7Ctraffic")
    suspend fun getWeatherTrafficTopStories(
        @Query("userId") userId: String,
        @Query("device") device: String,
        @Query("location") location: String?
    ): TopStoryResponse

    /**
     * The given url replaces the endpoint path, and userId, device and any non-null location are
     * appended after any query the url already carries.
     */
    @GET
    suspend fun getTopStoriesByUrl(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("device") device: String,
        @Query("location") location: String?
    ): TopStoryResponse

    @GET("topstories")
    suspend fun getTopStories(
        @Query("userId") userId: String,
        @Query("device") device: String
    ): TopStoryResponse

    /**
     * This call and the next two differ only in the path segment placed before the id.
     */
    @GET("topstories/usergenerated/{id}")
    suspend fun getUserGeneratedTopStories(
        @Path("id") id: String,
        @Query("userId") userId: String,
        @Query("device") device: String
    ): TopStoryResponse

    @GET("topstories/source/{id}")
    suspend fun getSourceTopStories(
        @Path("id") id: String,
        @Query("userId") userId: String,
        @Query("device") device: String
    ): TopStoryResponse

    @GET("topstories/account/{id}")
    suspend fun getAccountTopStories(
        @Path("id") id: String,
        @Query("userId") userId: String,
        @Query("device") device: String
    ): TopStoryResponse

    /**
     * The declared Content-Type overrides the media type the converter gives the serialized
     * preference body, so the body is labelled text/plain.
     */
    @Headers("Content-Type: text/plain")
    @POST("user/preferences")
    suspend fun postUserPreferences(
        @Query("userId") userId: String,
        @Body apiUserPreferences: ApiUserPreference
    ): PostUserPreferenceResponse

    @GET("user/preferences")
    suspend fun getUserPreferences(
        @Query("userId") userId: String
    ): ApiUserPreference

    /**
     * The caller's id goes out as externalUserId rather than userId, and setPreferences is
     * serialized as true or false.
     */
    @POST("users/register")
    suspend fun registerUser(
        @Query("externalUserId") userId: String,
        @Query("setPreferences") setPreferences: Boolean
    ): RegisterResponse

    /**
     * Shares the burst path with getPlaylistBurst; a null burstId omits the parameter.
     */
    @GET("burst")
    suspend fun getBurstTopStory(
        @Query("userId") userId: String,
        @Query("device") device: String,
        @Query("burstId") burstId: String?
    ): TopStoryResponse

    /**
     * Adds playlistId and listBy to the burst request, and burstId remains optional.
     */
    @GET("burst")
    suspend fun getPlaylistBurst(
        @Query("userId") userId: String,
        @Query("device") device: String,
        @Query("playlistId") playlistId: Int,
        @Query("listBy") listBy: String,
        @Query("burstId") burstId: String?
    ): TopStoryResponse

    /**
     * Sends the source id as a query parameter, whereas getSourceTopStories puts it in the path.
     */
    @GET("topstories/source")
    suspend fun getSourceStories(
        @Query("userId") userId: String,
        @Query("device") device: String,
        @Query("sourceId") sourceId: Int
    ): TopStoryResponse

    /**
     * Retrofit URL-encodes q, so spaces and symbols in the search text are safe to pass as they
     * are.
     */
    @GET("topstories/search")
    suspend fun searchTopStories(
        @Query("userId") userId: String,
        @Query("device") device: String,
        @Query("q") query: String,
        @Query("showId") showId: Int
    ): TopStoryResponse

    @GET("search/keyword")
    suspend fun searchKeyword(
        @Query("q") query: String?,
        @Query("userId") userId: String,
        @Query("device") device: String,
        @Query("mode") mode: String
    ): TopStoryResponse

    @GET("topstories/category")
    suspend fun getCategoryTopStories(
        @Query("userId") userId: String,
        @Query("device") device: String,
        @Query("category") category: String
    ): TopStoryResponse

    @GET("topstories/recentlyPlayed")
    suspend fun getRecentlyPlayedTopStories(
        @Query("userId") userId: String,
        @Query("device") device: String
    ): TopStoryResponse

    /**
     * The burst id fills the path, and each entry of queryParams becomes one extra query
     * parameter.
     */
    @GET("share/burst/shortener/{burstId}")
    suspend fun shortenBurstUrl(
        @Path("burstId") burstId: String,
        @QueryMap queryParams: Map<String, String>
    ): ShortenerResponse

    /**
     * POST here and DELETE below use the same path and parameters, so only the HTTP method tells
     * the two calls apart.
     */
    @POST("user/preferences/trending")
    suspend fun addTrendingKeyword(
        @Query("entry") keyword: String,
        @Query("userId") userId: String,
        @Query("appKey") appKey: String
    )

    @DELETE("user/preferences/trending")
    suspend fun removeTrendingKeyword(
        @Query("entry") keyword: String,
        @Query("userId") userId: String,
        @Query("appKey") appKey: String
    )
}
