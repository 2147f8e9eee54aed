/*
 * Implements ContentRepository over ExperienceApi, routing every call through RetrofitRunner so
 * callers receive an Outcome instead of an exception. Fetching passes the user token, experience
 * id and configured app key to the API, and the mapper turns the response into a
 * PlaybackExperience. Saving formats the given error details into a text body, one labelled row
 * each, and sends it through the API's log-by-email call.
 */
package app.di.core.bin

import app.api.ExperienceApi
import app.di.core.RetrofitRunner
import app.di.core.bin.html.HtmlBuilder
import app.di.core.bin.html.PlayerExperienceMapper
import app.model.AppConfiguration
import app.model.Outcome
import app.model.PlaybackExperience
import app.repository.ContentRepository
import javax.inject.Inject

internal class ExperienceRepositoryImpl @Inject constructor(
    private val api: ExperienceApi,
    private val retrofitRunner: RetrofitRunner,
    private val appConfiguration: AppConfiguration,
    private val sdkErrorBodyCreator: HtmlBuilder,
    private val userExperienceResponseToExperience: PlayerExperienceMapper
) : ContentRepository {

    override suspend fun fetchExperience(
        userToken: String,
        experienceId: String
    ): Outcome<PlaybackExperience> {
        // The mapper overload converts the API response to PlaybackExperience, and a failed
        // request or mapping comes back as Failure.
        return retrofitRunner.execute(userExperienceResponseToExperience) {
            api.getUserExperience(
                experienceId,
                userToken,
                appConfiguration.appKey
            )
        }
    }



    override suspend fun saveExperience(
        applicationKey: String?,
        experience: PlaybackExperience?,
        errorDescription: String?,
        sdkVersion: String
    ): Outcome<Unit> {
        return retrofitRunner.execute {
            // The four rows go into one StringBuilder in a fixed order: application key,
            // experience ID, error description, SDK version.
            val text =
                with(StringBuilder()) {
                    sdkErrorBodyCreator.appendRow(
                        this,
                        "Application Key",
                        applicationKey
                    )
                    // When experience is null, a null id reaches appendRow.
                    sdkErrorBodyCreator.appendRow(
                        this,
                        "Experience ID",
                        experience?.id
                    )
                    sdkErrorBodyCreator.appendRow(
                        this,
                        "Error description",
                        errorDescription
                    )
                    sdkErrorBodyCreator.appendRow(
                        this,
                        "SDK version",
                        sdkVersion
                    )
                    this.toString()
                }
            // Only the text body varies; the subject and sender arguments are constant.
            api.sendLogByEmail(
                "Error from Android SDK", "AndroidApp",
                text
            )
        }
    }

}
