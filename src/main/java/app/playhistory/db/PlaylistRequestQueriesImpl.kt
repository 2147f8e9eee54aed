/*
 * Queries over the playlistRequest table: insert a request row, find a row's id by title, url,
 * source type and keyword name, and read the last inserted row id. Inserts and lookups both encode
 * the source type through the database's adapter, so they compare the same text. Each query kind
 * keeps a list of listeners, and an insert notifies the findId listeners so their results are
 * fetched again.
 */
package app.playhistory.db

import app.player.factory.source.SourceType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import db.PlaylistRequestQueries

internal class PlaylistRequestQueriesImpl(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PlaylistRequestQueries {
  /**
   * Listeners of live findId queries. The list is copy-on-write, so notifying can iterate while
   * listeners are added or removed.
   */
  internal val findId: MutableList<Query<*>> = copyOnWriteList()

  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Returns a query object; the row is read only when it executes, and no row matching all four
   * values gives no result.
   */
  override fun findId(
    title: String,
    playlistUrl: String,
    sourceType: SourceType,
    keywordName: String?
  ): Query<Long> = FindIdQuery(title, playlistUrl, sourceType, keywordName) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * SQLite's last_insert_rowid is per connection, so it gives the latest insert on this driver's
   * connection, or 0 before any insert.
   */
  override fun lastInsertRowId(): Query<Long> = Query(-1307233154, lastInsertRowId, driver,
      "PlaylistRequest.sq", "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertPlaylistRequest(
    title: String,
    playlistUrl: String,
    sourceType: SourceType,
    keywordName: String?,
    autoPlaying: Boolean
  ) {
    // Parameter and column names differ: title goes to name, playlistUrl to play_id, sourceType to
    // request_type, keywordName to playlist_keyword_name and autoPlaying to show_playlist_keyword.
    driver.execute(-1969423436, """
        |INSERT INTO playlistRequest (name, play_id, request_type, playlist_keyword_name, show_playlist_keyword)
        |VALUES (?1, ?2, ?3, ?4, ?5)
        """.trimMargin(), 5) {
          bindString(1, title)
          bindString(2, playlistUrl)
          bindString(3, database.playlistRequestAdapter.sourceTypeAdapter.encode(sourceType))
          bindString(4, keywordName)
          // The boolean is stored as 1 for true and 0 for false.
          bindLong(5, if (autoPlaying) 1L else 0L)
        }
    // A new row can change what a findId lookup returns, so its observers re-run.
    notifyQueries(-1969423436) { database.playlistRequestQueries.findId }
  }

  /**
   * IS matches a null keyword name as well as an equal one.
   */
  private inner class FindIdQuery<out T : Any>(
    private val title: String,
    private val playlistUrl: String,
    private val sourceType: SourceType,
    private val keywordName: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(findId, mapper) {
    /**
     * Binding a null keywordName binds SQL NULL; with = instead of IS that would never match, even
     * against a stored NULL.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1207541735, """
        |SELECT id
        |FROM playlistRequest
        |WHERE name = ?1 AND play_id = ?2 AND request_type = ?3 AND playlist_keyword_name IS ?4
        """.trimMargin(), 4) {
      bindString(1, title)
      bindString(2, playlistUrl)
      // The same adapter as the insert, so an equal source type matches the stored text.
      bindString(3, database.playlistRequestAdapter.sourceTypeAdapter.encode(sourceType))
      bindString(4, keywordName)
    }

    /**
     * Names the query by its .sq file and label when it is printed.
     */
    override fun toString(): String = "PlaylistRequest.sq:findId"
  }
}
