/*
 * Holds the ColumnAdapter that stores ZonedDateTime values as Strings.
 */
package favorites

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.ZonedDateTime

class PlayHistoryAdapter(
  val dateAdapter: ColumnAdapter<ZonedDateTime, String>
)
