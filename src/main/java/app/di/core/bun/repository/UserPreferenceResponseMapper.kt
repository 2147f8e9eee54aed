/*
 * Converts a network ApiUserPreference into domain InterestSettings. Each preference goes through
 * PreferenceResponseMapper, which maps its keys, so one call rebuilds the whole tree.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.ApiUserPreference

import javax.inject.Inject

import app.model.InterestSettings
import app.util.Mapper

class UserPreferenceResponseMapper @Inject constructor(
    private val toInterestCategory: PreferenceResponseMapper
) : Mapper<ApiUserPreference, InterestSettings> {
    override fun transform(from: ApiUserPreference): InterestSettings {
        // Null id, userId and sourceType become "", and a null preferences list becomes an empty
        // category list. location passes through unchanged.
        return InterestSettings(
            id = from.id.orEmpty(),
            userId = from.userId.orEmpty(),
            location = from.location,
            sourceType = from.sourceType.orEmpty(),
            categories = from.preferences?.map { toInterestCategory.transform(it) }.orEmpty()
        )
    }
}
