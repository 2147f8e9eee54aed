/*
 * Maps a cursor row by reading columns 0 to 3 in SELECT order; a NULL in any of them throws at the
 * non-null assertion.
 */
package app.playhistory.db

import com.squareup.sqldelight.db.SqlCursor

internal class FavoriteBurstRowMapper<out R : Any>(
  private val mapper: (
    id: String,
    title: String,
    subtitle: String,
    duration: Long
  ) -> R
) : (SqlCursor) -> R {
  override fun invoke(cursor: SqlCursor): R {
    return mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!
    )
  }
}
