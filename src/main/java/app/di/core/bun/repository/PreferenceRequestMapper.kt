package app.di.core.bun.repository

import com.norvinia.data.network.models.ApiPreference

import javax.inject.Inject

import app.model.InterestCategory
import app.util.Mapper

class PreferenceRequestMapper @Inject constructor(
    private val toKeyRequestResponse: KeyRequestMapper
) : Mapper<InterestCategory, ApiPreference> {
    /**
     * Reverse of PreferenceResponseMapper; counts and keys map back to take, offer and keys in the
     * same order.
     */
    override fun transform(from: InterestCategory): ApiPreference {
        return ApiPreference(
            name = from.categoryName,
            source = from.source,
            take = from.takeCount,
            offer = from.offerCount,
            keys = from.keys.map { toKeyRequestResponse.transform(it) }
        )
    }
}
