/*
 * Wraps a plain tag-name string into a PopularTag as is, with no trimming or validation.
 */
package app.di.core.bun.repository

import javax.inject.Inject

import app.model.PopularTag
import app.util.Mapper

class StringWrapMapper @Inject constructor() : Mapper<String, PopularTag> {
    override fun transform(from: String): PopularTag {
        return PopularTag(name = from)
    }
}
