/*
 * Declares the listened-burst queries: read rows through an SQLDelight Query, and write one row
 * with its OffsetDateTime date through replace.
 */
package favorites

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import org.threeten.bp.OffsetDateTime

interface ListenedBurstQueries : Transacter {
  fun selectAllFromLast30Days(): Query<ListenedBurstRow>

  fun replace(
    id: String,
    title: String,
    subtitle: String,
    duration: Long,
    date_text: OffsetDateTime
  )
}
