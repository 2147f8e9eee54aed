/*
 * Copies an InterestCategoryKey field for field into the KeyRequestResponse network model.
 * PreferenceRequestMapper applies it to each key of a category, and KeyResponseMapper performs the
 * reverse copy.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.KeyRequestResponse

import javax.inject.Inject

import app.model.InterestCategoryKey
import app.util.Mapper

class KeyRequestMapper @Inject constructor() : Mapper<InterestCategoryKey, KeyRequestResponse> {
    override fun transform(from: InterestCategoryKey): KeyRequestResponse {
        return KeyRequestResponse(
            key = from.key,
            segCategory = from.segCategory,
            source = from.source,
            sourceId = from.sourceId,
            position = from.position,
            selected = from.selected
        )
    }
}
