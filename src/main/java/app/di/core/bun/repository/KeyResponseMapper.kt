/*
 * Builds an InterestCategoryKey from the KeyRequestResponse network model by copying the same six
 * fields that KeyRequestMapper writes. PreferenceResponseMapper calls it for every key of a
 * category.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.KeyRequestResponse

import javax.inject.Inject

import app.model.InterestCategoryKey
import app.util.Mapper

class KeyResponseMapper @Inject constructor() : Mapper<KeyRequestResponse, InterestCategoryKey> {
    override fun transform(from: KeyRequestResponse): InterestCategoryKey {
        return InterestCategoryKey(
            key = from.key,
            segCategory = from.segCategory,
            source = from.source,
            sourceId = from.sourceId,
            position = from.position,
            selected = from.selected
        )
    }
}
