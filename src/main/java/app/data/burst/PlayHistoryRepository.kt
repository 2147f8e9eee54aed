package app.data.burst

import app.base.getOptionalLong
import app.base.isAutoPlayOn
import app.base.playlistUrl
import app.base.sourceType
import app.player.factory.source.SourceType
import app.model.AppDispatchers
import app.model.ColorValue
import app.model.ContentUri
import app.model.PlayHistoryItem
import app.model.Playlist
import app.model.VerticalGradient
import app.repository.PlaylistRepository
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import favorites.FavoriteBurstQueries2
import favorites.PlayHistoryQueries
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class PlayHistoryRepository @Inject constructor(
    private val appDispatchers: AppDispatchers,
    private val playHistoryQueries: PlayHistoryQueries,
    private val playlistRequestQueries: FavoriteBurstQueries2
) : PlaylistRepository {

    override suspend fun savePlaylist(playlist: PlayHistoryItem) {
        withContext(appDispatchers.ioDispatcher) {
            // Lookup, request insert and history insert share one transaction, so a failure in any
            // of them rolls back a newly inserted request row as well.
            playlistRequestQueries.transaction {
                val playlistRequestId = run {
                    val request = playlist.request
                    // executeAsOneOrNull throws when the lookup matches more than one row
                    (try {
                        // Matching uses title, URL, source type and keyword name only, so an
                        // existing row keeps its stored autoPlaying value even if the request now
                        // differs.
                        playlistRequestQueries.findId(
                            title = request.title,
                            playlistUrl = request.playlistUrl,
                            sourceType = request.sourceType,
                            keywordName = (request as? Playlist.PlaylistRequest.Url2)?.playlistKeywordName
                        ).executeAsOneOrNull()
                    } catch (e: IllegalStateException) {
                        // More than one matching row is treated like no match, so a new request
                        // row is inserted.
                        null
                    }) ?: run {
                        val request = playlist.request
                        playlistRequestQueries.insertPlaylistRequest(
                            title = request.title,
                            playlistUrl = request.playlistUrl,
                            sourceType = request.sourceType,
                            keywordName = (request as? Playlist.PlaylistRequest.Url2)?.playlistKeywordName,
                            autoPlaying = request.isAutoPlayOn
                        )
                        // This reads the rowid of the insert just above, which is inside the same
                        // transaction.
                        playlistRequestQueries.lastInsertRowId().executeAsOne()
                    }
                }
                playHistoryQueries.insert(
                    name = playlist.name,
                    imageUrl = playlist.imageUrl?.uri,
                    playlist.zonedDateTime,
                    playlistRequestId = playlistRequestId,
                    verticalGradientTop = playlist.verticalGradient?.top?.getOptionalLong(),
                    verticalGradientBottom = playlist.verticalGradient?.bottom?.getOptionalLong(),
                    playlist_id = playlist.playlistId,
                    share_url = playlist.shareUrl,
                    added_by_user = playlist.addedByUser
                )
            }
        }
    }

    /**
     * A gradient is rebuilt only when both colors are stored. A missing top or bottom yields no
     * gradient.
     */
    override fun observePlaylists(): Flow<List<PlayHistoryItem>> {
        // Re-queries and re-emits the whole list whenever the table notifies a change. Rows are
        // mapped on the IO dispatcher.
        return playHistoryQueries.streamPlayHistory()
            .asFlow()
            .mapToList(appDispatchers.ioDispatcher)
            .map { playlists ->
                playlists.map { farBurst ->
                    PlayHistoryItem(
                        playlistId = farBurst.playlist_id,
                        name = farBurst.name,
                        imageUrl = farBurst.imageUrl?.let { ContentUri.Remote(it) },
                        zonedDateTime = farBurst.zonedDateTime,
                        request = when (farBurst.sourceType) {
                            // Share URL and playlist id come from the history row, not from the
                            // request row.
                            SourceType.URL -> Playlist.PlaylistRequest.Url2(
                                farBurst.title,
                                farBurst.playlistUrl,
                                farBurst.keywordName,
                                farBurst.autoPlaying,
                                farBurst.share_url,
                                farBurst.playlist_id
                            )
                            // Personalized requests are rebuilt from title and playlist id only,
                            // so the stored URL, keyword name and autoPlaying are dropped here.
                            SourceType.PERSONALIZED -> Playlist.PlaylistRequest.personalized(
                                farBurst.title,
                                playlistId = farBurst.playlist_id
                            )
                        },
                        verticalGradient = farBurst.verticalGradientTop?.let { top ->
                            farBurst.verticalGradientBottom?.let { bottom ->
                                VerticalGradient(ColorValue.Argb(top.toInt()), ColorValue.Argb(bottom.toInt()))
                            }
                        },
                        shareUrl = farBurst.share_url,
                        addedByUser = farBurst.added_by_user
                    )
                }
            }
    }
}
