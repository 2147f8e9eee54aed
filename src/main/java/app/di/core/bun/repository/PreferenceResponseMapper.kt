/*
 * Converts an ApiPreference from the network into a domain InterestCategory. It copies the scalar
 * fields and maps every key through KeyResponseMapper in its original order; an empty key list
 * gives an empty list.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.ApiPreference

import javax.inject.Inject

import app.model.InterestCategory
import app.util.Mapper

class PreferenceResponseMapper @Inject constructor(
    private val toInterestCategoryKey: KeyResponseMapper
) : Mapper<ApiPreference, InterestCategory> {
    override fun transform(from: ApiPreference): InterestCategory {
        return InterestCategory(
            name = from.name,
            source = from.source,
            take = from.take,
            offer = from.offer,
            keys = from.keys.map { toInterestCategoryKey.transform(it) }
        )
    }
}
