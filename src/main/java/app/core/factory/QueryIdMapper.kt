/*
 * Maps an async query id response to its queryId string, returned unchanged.
 */
package app.core.factory

import app.util.Mapper
import com.norvinia.data.network.models.AsyncQueryIdResponse
import javax.inject.Inject

class QueryIdMapper @Inject constructor() :
    Mapper<AsyncQueryIdResponse, String> {
    override fun transform(from: AsyncQueryIdResponse): String {
        return from.queryId
    }
}
