/*
 * Retrofit calls that load a named JSON sections file and the app settings file. A non-null date
 * is sent as nocache, while null leaves the parameter out.
 */
package app.api

import com.norvinia.data.network.models.AppSettingsResponse
import com.norvinia.data.network.models.SectionsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SectionsApi {

    @GET("api/{fileName}.json")
    suspend fun getSections(
        @Path("fileName") fileName: String,
        @Query("nocache") date: String?
    ): SectionsResponse

    @GET("api/appSettings.json")
    suspend fun getAppSettings(): AppSettingsResponse
}
