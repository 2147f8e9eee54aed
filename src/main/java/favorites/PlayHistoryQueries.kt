/*
 * Reads every history row joined with its playlist request, and inserts history rows; Transacter
 * lets callers group calls in a transaction.
 */
package favorites

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import org.threeten.bp.ZonedDateTime

interface PlayHistoryQueries : Transacter {
  fun selectAllHistory(): Query<PlayHistoryItem>

  /**
   * Takes each history column except id.
   */
  fun insertHistory(
    name: String,
    image_url: String?,
    date_text: ZonedDateTime,
    playlist_request_id: Long,
    top_gradient_color: Long?,
    bottom_gradient_color: Long?,
    playlist_id: String,
    share_url: String?,
    added_by_user: Boolean
  )
}
