/*
 * Takes the preferences object inside a post-preference response and delegates to
 * UserPreferenceResponseMapper. The result therefore gets the same empty-string and empty-list
 * defaults as any other preference response.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.PostUserPreferenceResponse

import javax.inject.Inject

import app.model.InterestSettings
import app.util.Mapper

class PostPreferenceResponseMapper @Inject constructor(
    private val toInterestSettings: UserPreferenceResponseMapper
) : Mapper<PostUserPreferenceResponse, InterestSettings> {
    override fun transform(from: PostUserPreferenceResponse): InterestSettings {
        return toInterestSettings.transform(from.preferences)
    }
}
