/*
 * Builds the SQLDelight database object and its schema. The constructor wires one query object per
 * table to the same driver, passing itself so each can reach the column adapters given here, and
 * the four accessors hand those objects out. DatabaseSchema creates all four tables at version 7
 * for a new store, while migrate brings an older store forward by running, in order, every step
 * above its old version.
 */
package app.playhistory.db

import app.data.burst.AppDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import db.PlaylistRequestQueries
import favorites.FavoriteBurstQueries
import favorites.ListenedBurstRow
import favorites.ListenedBurstQueries
import favorites.PlayHistoryAdapter
import favorites.PlayHistoryQueries
import favorites.PlaylistRequestAdapter

/**
 * The query objects read these adapters back through their database reference, as insertHistory
 * does with playHistoryAdapter.
 */
class AppDatabaseImpl(
  driver: SqlDriver,
  public val listenedBurstAdapter: ListenedBurstRow.ListenedBurstAdapter,
  public val playHistoryAdapter: PlayHistoryAdapter,
  public val playlistRequestAdapter: PlaylistRequestAdapter
) : TransacterImpl(driver), AppDatabase {
  /**
   * Constructor parameters are set before these property initialisers run, so each query object
   * sees the adapters already in place.
   */
  internal val favoriteBurstQueries: FavoriteBurstQueriesImpl = FavoriteBurstQueriesImpl(this, driver)

  internal val listenedBurstQueries: ListenedBurstQueriesImpl = ListenedBurstQueriesImpl(this, driver)

  internal val playHistoryQueries: PlayHistoryQueriesImpl = PlayHistoryQueriesImpl(this, driver)

  internal val playlistRequestQueries: PlaylistRequestQueriesImpl =
      PlaylistRequestQueriesImpl(this, driver)

  /**
   * The accessors map as follows: playlist() returns the listenedBurst queries, search() the
   * favoriteBurst ones, history() the playlistRequest ones and settings() the playHistory ones.
   */
  override fun playlist(): ListenedBurstQueries = listenedBurstQueries

  override fun search(): FavoriteBurstQueries = favoriteBurstQueries

  override fun history(): PlaylistRequestQueries = playlistRequestQueries

  override fun settings(): PlayHistoryQueries = playHistoryQueries

  public object DatabaseSchema : SqlDriver.Schema {
    /**
     * Version 7 is both the schema that create builds and the target that migrate reaches once
     * every step up to 6 has run.
     */
    public override val version: Int
      get() = 7

    /**
     * playlistRequest is created before playHistory, whose foreign key playlist_request_id refers
     * to its id.
     */
    public override fun create(driver: SqlDriver): Unit {
      driver.execute(null, """
          |CREATE TABLE listenedBurst (
          |    id TEXT PRIMARY KEY,
          |    title TEXT NOT NULL,
          |    subtitle TEXT NOT NULL,
          |    duration INTEGER NOT NULL,
          |    date_text TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE playlistRequest (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    name TEXT NOT NULL,
          |    play_id TEXT NOT NULL,
          |    request_type TEXT NOT NULL,
          |    playlist_keyword_name TEXT,
          |    show_playlist_keyword INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE favoriteBurst (
          |    id TEXT PRIMARY KEY,
          |    title TEXT NOT NULL,
          |    subtitle TEXT NOT NULL,
          |    duration INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE playHistory (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    name TEXT NOT NULL,
          |    image_url TEXT,
          |    date_text TEXT NOT NULL,
          |    playlist_request_id INTEGER NOT NULL,
          |    top_gradient_color INTEGER,
          |    bottom_gradient_color INTEGER,
          |    playlist_id TEXT NOT NULL,
          |    share_url TEXT,
          |    added_by_user INTEGER NOT NULL,
          |    FOREIGN KEY(playlist_request_id) REFERENCES playlistRequest(id)
          |)
          """.trimMargin(), 0)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
      // Each step runs when the store started at or below its version and the target lies above
      // it, so going from 4 to 7 runs the steps for 4, 5 and 6 in that order and skips the rest.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, "ALTER TABLE playHistory ADD COLUMN top_gradient_color INTEGER;", 0)
        driver.execute(null, "ALTER TABLE playHistory ADD COLUMN bottom_gradient_color INTEGER;", 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        // SQLite needs a default to add a NOT NULL column to rows already present; the UPDATE then
        // replaces that default with each row's name.
        driver.execute(null,
            """ALTER TABLE playHistory ADD COLUMN playlist_id TEXT NOT NULL DEFAULT "-";""", 0)
        driver.execute(null, "UPDATE playHistory SET playlist_id = name;", 0)
      }
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, "ALTER TABLE playHistory ADD COLUMN share_url TEXT;", 0)
        driver.execute(null,
            "ALTER TABLE playHistory ADD COLUMN added_by_user INTEGER NOT NULL DEFAULT 0;", 0)
      }
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null, "ALTER TABLE playlistRequest ADD COLUMN playlist_keyword_name TEXT;", 0)
        driver.execute(null,
            "ALTER TABLE playlistRequest ADD COLUMN show_playlist_keyword INTEGER NOT NULL DEFAULT 0;",
            0)
      }
      // These tables are created whole rather than altered, with the same columns create gives
      // them, so upgraded and fresh stores match.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, """
          |CREATE TABLE favoriteBurst (
          |    id TEXT PRIMARY KEY,
          |    title TEXT NOT NULL,
          |    subtitle TEXT NOT NULL,
          |    duration INTEGER NOT NULL
          |);
          """.trimMargin(), 0)
      }
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null, """
          |CREATE TABLE listenedBurst (
          |    id TEXT PRIMARY KEY,
          |    title TEXT NOT NULL,
          |    subtitle TEXT NOT NULL,
          |    duration INTEGER NOT NULL,
          |    date_text TEXT NOT NULL
          |);
          """.trimMargin(), 0)
      }
    }
  }
}
