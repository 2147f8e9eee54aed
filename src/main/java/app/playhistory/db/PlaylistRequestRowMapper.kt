/*
 * Maps one cursor row of sixteen columns into a playlist-request result, reading each column by
 * position in the mapper's parameter order. Term, page count, offset, context source id and gender
 * are read without the non-null assertion and may be NULL; the rest throw if NULL.
 */
package app.playhistory.db

import app.player.factory.source.SourceType
import com.squareup.sqldelight.db.SqlCursor
import org.threeten.bp.ZonedDateTime

internal class PlaylistRequestRowMapper<out R : Any>(
  private val database: PlayHistoryQueriesImpl,
  private val mapper: (
    _id: Long,
    playlist_request_uid: String,
    term: String?,
    date: ZonedDateTime,
    page_size: Long,
    page_count: Long?,
    offset: Long?,
    context_target_id: String,
    context_source_id: String?,
    recommendation_active: Boolean,
    remaining_duration: Long,
    features: String,
    category: String,
    source_type: SourceType,
    gender: String?,
    deleted: Boolean
  ) -> R
) : (SqlCursor) -> R {
  /**
   * Booleans are stored as integers and only 1 maps to true, so 0 or 2 gives false; date and
   * source type text go through adapters on the queries object's database.
   */
  override fun invoke(cursor: SqlCursor): R {
    return mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      database.database.playHistoryAdapter.dateAdapter.decode(cursor.getString(3)!!),
      cursor.getLong(4)!!,
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      database.database.playlistRequestAdapter.sourceTypeAdapter.decode(cursor.getString(13)!!),
      cursor.getString(14),
      cursor.getLong(15)!! == 1L
    )
  }
}
