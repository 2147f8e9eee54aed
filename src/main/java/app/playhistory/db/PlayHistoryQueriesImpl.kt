/*
 * Reads and writes play history rows. selectAllHistory builds a live query that joins playHistory
 * to playlistRequest, groups by playlist_id and orders newest date_text first. insertHistory
 * writes one row, then notifies the queries registered in the selectAllHistory list so they
 * re-run.
 */
package app.playhistory.db

import app.player.factory.source.SourceType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import favorites.PlayHistoryItem
import favorites.PlayHistoryQueries
import org.threeten.bp.ZonedDateTime

class PlayHistoryQueriesImpl(
  internal val database: AppDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PlayHistoryQueries {
  /**
   * Holds the live Query objects for selectAllHistory; the copy-on-write list lets listeners be
   * added while an insert walks it.
   */
  internal val selectAllHistory: MutableList<Query<*>> = copyOnWriteList()

  public override fun selectAllHistory(): Query<PlayHistoryItem> = Query(-1656794850,
      selectAllHistory, driver, "PlayHistory.sq", "selectAllHistory",
      """
      |SELECT playHistory.*, playlistRequest.id AS playlistRequestId, playlistRequest.name AS playlistRequestName, play_id, request_type, playlist_keyword_name, show_playlist_keyword
      |FROM playHistory
      |JOIN playlistRequest ON playHistory.playlist_request_id = playlistRequest.id
      |GROUP BY playHistory.playlist_id
      |ORDER BY playHistory.date_text DESC""".trimMargin(), PlaylistRequestRowMapper(this,
      ListenedBurstCreator))

  public override fun insertHistory(
    name: String,
    image_url: String?,
    date_text: ZonedDateTime,
    playlist_request_id: Long,
    top_gradient_color: Long?,
    bottom_gradient_color: Long?,
    playlist_id: String,
    share_url: String?,
    added_by_user: Boolean
  ) {
    // id is left out so AUTOINCREMENT assigns it; the nine placeholders match the bind indexes
    // below, and null values bind as SQL NULL.
    driver.execute(-832941045, """
        |INSERT INTO playHistory (name, image_url, date_text, playlist_request_id, top_gradient_color, bottom_gradient_color, playlist_id, share_url, added_by_user)
        |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)
        """.trimMargin(), 9) {
          bindString(1, name)
          bindString(2, image_url)
          // The date is stored as the text the adapter's encode yields, and selectAllHistory sorts
          // on that text.
          bindString(3, database.playHistoryAdapter.dateAdapter.encode(date_text))
          bindLong(4, playlist_request_id)
          bindLong(5, top_gradient_color)
          bindLong(6, bottom_gradient_color)
          bindString(7, playlist_id)
          bindString(8, share_url)
          // The Boolean is stored as 1 or 0 to fit the INTEGER column.
          bindLong(9, if (added_by_user) 1L else 0L)
        }
    notifyQueries(-832941045) { database.playHistoryQueries.selectAllHistory }
  }

  /**
   * Arguments arrive in result-column order: p1 to p10 are the ten playHistory columns, p11 and
   * p12 the playlistRequest id and name, then play_id, request_type as a SourceType,
   * playlist_keyword_name and show_playlist_keyword.
   */
  private object ListenedBurstCreator :
      Function16<Long, String, String?, ZonedDateTime, Long, Long?, Long?, String, String?, Boolean, Long, String,
      String, SourceType, String?, Boolean, PlayHistoryItem> {
    override fun invoke(
      p1: Long,
      p2: String,
      p3: String?,
      p4: ZonedDateTime,
      p5: Long,
      p6: Long?,
      p7: Long?,
      p8: String,
      p9: String?,
      p10: Boolean,
      p11: Long,
      p12: String,
      p13: String,
      p14: SourceType,
      p15: String?,
      p16: Boolean
    ): PlayHistoryItem = PlayHistoryItem.PlayHistoryItemData(
      p1,
      p2,
      p3,
      p4,
      p5,
      p6,
      p7,
      p8,
      p9,
      p10,
      p11,
      p12,
      p13,
      p14,
      p15,
      p16
    )
  }
}
