/*
 * Turns one cursor row of listenedBurst columns into a caller-chosen value, decoding date_text
 * into an OffsetDateTime through the database's listenedBurstAdapter.
 */
package app.playhistory.db

import com.squareup.sqldelight.db.SqlCursor
import org.threeten.bp.OffsetDateTime

internal class CursorRowMapper<out T : Any>(
  private val queries: ListenedBurstQueriesImpl,
  private val mapper: (
    id: String,
    title: String,
    subtitle: String,
    duration: Long,
    dateText: OffsetDateTime
  ) -> T
) : Function1<SqlCursor, T> {
  /**
   * Indexes 0 to 4 follow the table's column order, and each !! relies on that column being NOT
   * NULL.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      queries.database.listenedBurstAdapter.dateAdapter.decode(cursor.getString(4)!!)
  )
}
