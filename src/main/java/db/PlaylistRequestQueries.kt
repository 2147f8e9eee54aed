package db

import app.player.factory.source.SourceType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PlaylistRequestQueries : Transacter {
  fun findId(
    title: String,
    playlistUrl: String,
    sourceType: SourceType,
    keywordName: String?
  ): Query<Long>

  fun lastInsertRowId(): Query<Long>

  fun insertPlaylistRequest(
    title: String,
    playlistUrl: String,
    sourceType: SourceType,
    keywordName: String?,
    autoPlaying: Boolean
  )
}
