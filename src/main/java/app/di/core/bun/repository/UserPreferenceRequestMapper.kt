/*
 * Converts domain InterestSettings into the ApiUserPreference network model. It copies the
 * identity fields and maps each category through PreferenceRequestMapper, which in turn maps each
 * key. One call therefore converts the whole settings, category and key tree in order.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.ApiUserPreference

import javax.inject.Inject

import app.model.InterestSettings
import app.util.Mapper

class UserPreferenceRequestMapper @Inject constructor(
    private val toPreferenceRequestResponse: PreferenceRequestMapper
) : Mapper<InterestSettings, ApiUserPreference> {
    override fun transform(from: InterestSettings): ApiUserPreference {
        return ApiUserPreference(
            id = from.id,
            userId = from.userId,
            location = from.location,
            sourceType = from.sourceType,
            preferences = from.categories.map {
                toPreferenceRequestResponse.transform(it)
            }
        )
    }
}
