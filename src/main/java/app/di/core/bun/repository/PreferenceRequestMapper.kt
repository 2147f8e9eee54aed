/*
 * Converts a domain InterestCategory into the ApiPreference network model. It copies the scalar
 * fields and maps every key through KeyRequestMapper in its original order; an empty key list
 * gives an empty list.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.ApiPreference

import javax.inject.Inject

import app.model.InterestCategory
import app.util.Mapper

class PreferenceRequestMapper @Inject constructor(
    private val toKeyRequestResponse: KeyRequestMapper
) : Mapper<InterestCategory, ApiPreference> {
    override fun transform(from: InterestCategory): ApiPreference {
        return ApiPreference(
            name = from.name,
            source = from.source,
            take = from.take,
            offer = from.offer,
            keys = from.keys.map { toKeyRequestResponse.transform(it) }
        )
    }
}
