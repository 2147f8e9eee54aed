/*
 * Reads and writes the listened-burst table: the recent-history query decodes each row's stored
 * date through the database's listened-burst date adapter, and replace encodes the date with that
 * same adapter, so a written value reads back as the same kind of date. Each write notifies the
 * registered queries so open results refresh.
 */
package app.playhistory.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import favorites.ListenedBurstQueries
import favorites.ListenedBurstRow
import org.threeten.bp.OffsetDateTime

internal class ListenedBurstQueriesImpl(
  internal val database: AppDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ListenedBurstQueries {
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun selectAllFromLast30Days(): Query<ListenedBurstRow> {
    val mapper = ListenedBurstConstructor
    // Only rows dated from 30 days before now to one day after now are returned, newest first; for
    // example a row from 29 days ago is kept and one from 31 days ago is dropped.
    return Query(729292944, queries, driver, "ListenedBurst.sq", "selectAllFromLast30Days", """
        |SELECT id, title, subtitle, duration, date_text
        |FROM listenedBurst
        |WHERE date_text BETWEEN datetime('now', '-30 days') AND datetime('now', '+1 days')
        |ORDER BY listenedBurst.date_text DESC
        """.trimMargin()) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getLong(3)!!,
        database.listenedBurstAdapter.dateAdapter.decode(cursor.getString(4)!!)
      )
    }
  }

  override fun replace(
    id: String,
    title: String,
    subtitle: String,
    duration: Long,
    date_text: OffsetDateTime
  ) {
    // SQLite's REPLACE deletes any row clashing on a unique key and then inserts, so writing an
    // existing key replaces that row instead of failing.
    driver.execute(1441817048, """
        |REPLACE INTO listenedBurst (id, title, subtitle, duration, date_text)
        |VALUES (?1, ?2, ?3, ?4, ?5)
        """.trimMargin(), 5) {
          bindString(1, id)
          bindString(2, title)
          bindString(3, subtitle)
          bindLong(4, duration)
          bindString(5, database.listenedBurstAdapter.dateAdapter.encode(date_text))
        }
    notifyQueries(1441817048) { database.listenedBurstQueries.queries }
  }

  private object ListenedBurstConstructor : Function5<String, String, String, Long, OffsetDateTime,
      ListenedBurstRow> {
    override fun invoke(
      id: String,
      title: String,
      subtitle: String,
      duration: Long,
      date_text: OffsetDateTime
    ): ListenedBurstRow = ListenedBurstRow.Impl(
      id,
      title,
      subtitle,
      duration,
      date_text
    )
  }
}
