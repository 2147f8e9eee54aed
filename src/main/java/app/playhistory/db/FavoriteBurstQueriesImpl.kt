/*
 * Runs the favorite-burst SQL against the driver: selectAll returns a live Query whose rows pass
 * through FavoriteBurstRowMapper, while insert and delete execute statements directly. After each
 * write, notifyQueries uses that statement's identifier to alert the Query objects in the
 * database's favorite-burst query list, so observers of selectAll re-run. Private binder classes
 * fill the numbered placeholders.
 */
package app.playhistory.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import com.squareup.sqldelight.internal.copyOnWriteList
import favorites.FavoriteBurst
import favorites.FavoriteBurstQueries

internal class FavoriteBurstQueriesImpl(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FavoriteBurstQueries {
  /**
   * Holds the live Query objects that notifyQueries walks after a write; being copy-on-write, the
   * list can change while it is iterated.
   */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun selectAll(): Query<FavoriteBurst> {
    val mapper = FavoriteBurstConstructor
    return Query(-1917461710, queries, driver, "FavoriteBurst.sq", "selectAll", """
        |SELECT id, title, subtitle, duration
        |FROM favoriteBurst
        """.trimMargin(), FavoriteBurstRowMapper(mapper))
  }

  override fun delete(id: String) {
    driver.execute(1924183270, """
        |DELETE FROM favoriteBurst
        |WHERE id = ?1
        """.trimMargin(), 1, FavoriteBurstDeleteBinder(id))
    // Without this call, open selectAll results would keep showing the deleted row until run
    // again.
    notifyQueries(1924183270) { database.favoriteBurstQueries.queries }
  }

  override fun insert(
    id: String,
    title: String,
    subtitle: String,
    duration: Long
  ) {
    driver.execute(487759512, """
        |INSERT INTO favoriteBurst (id, title, subtitle, duration)
        |VALUES (?1, ?2, ?3, ?4)
        """.trimMargin(), 4, FavoriteBurstInsertBinder(id, title, subtitle, duration))
    notifyQueries(487759512) { database.favoriteBurstQueries.queries }
  }

  private object FavoriteBurstConstructor : Function4<String, String, String, Long, FavoriteBurst> {
    override fun invoke(
      id: String,
      title: String,
      subtitle: String,
      duration: Long
    ): FavoriteBurst = FavoriteBurst.Impl(
      id,
      title,
      subtitle,
      duration
    )
  }

  private class FavoriteBurstInsertBinder(
    private val id: String,
    private val title: String,
    private val subtitle: String,
    private val duration: Long
  ) : (SqlPreparedStatement) -> Unit {
    /**
     * Indexes 1 to 4 match placeholders ?1 to ?4, so these binds must follow the INSERT column
     * order.
     */
    override fun invoke(statement: SqlPreparedStatement) {
      statement.bindString(1, id)
      statement.bindString(2, title)
      statement.bindString(3, subtitle)
      statement.bindLong(4, duration)
    }
  }

  private class FavoriteBurstDeleteBinder(
    private val id: String
  ) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      statement.bindString(1, id)
    }
  }
}
