/*
 * Records play history entries in a SQLDelight database and exposes them as a Flow of domain
 * items. Saving first finds or creates the row for the entry's playlist request, then inserts a
 * history row that points at it. Both steps run in one transaction on the IO dispatcher. Observing
 * re-runs the history query on each table change and maps each row back into a PlayHistoryItem.
 */
package app.data.burst

import app.base.getOptionalLong
import app.base.isAutoPlayOn
import app.base.getPlaylistUrl
import app.base.toSourceType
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
import db.PlaylistRequestQueries
import favorites.PlayHistoryQueries
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Serves as the PlaylistRepository for play history, writing through two query objects inside the
 * same transaction.
 */
class PlayHistoryRepository @Inject constructor(
    private val appDispatchers: AppDispatchers,
    private val playHistoryQueries: PlayHistoryQueries,
    private val playlistRequestQueries: PlaylistRequestQueries
) : PlaylistRepository {

    override suspend fun savePlaylist(playlist: PlayHistoryItem) {
        // The database calls block, so they run on the IO dispatcher instead of the caller's
        // thread.
        withContext(appDispatchers.ioDispatcher) {
            // If insertHistory throws, the request row inserted just before it is rolled back, so
            // no request row is left without a history entry.
            playlistRequestQueries.transaction {
                val playlistRequestId = run {
                    val request = playlist.request
                    // executeAsOneOrNull throws when the lookup matches more than one row
                    (try {
                        // For a request that is not a Url, the keyword is null and takes part in
                        // the lookup as null.
                        playlistRequestQueries.findId(
                            title = request.title,
                            playlistUrl = getPlaylistUrl(request),
                            sourceType = request.toSourceType(),
                            keywordName = (request as? Playlist.PlaylistRequest.Url)?.playlistKeywordName
                        ).executeAsOneOrNull()
                    } catch (e: IllegalStateException) {
                        // A lookup that matches no row and one that matches several rows both end
                        // here, and both cause a fresh request row to be inserted.
                        null
                    }) ?: run {
                        val request = playlist.request
                        playlistRequestQueries.insertPlaylistRequest(
                            title = request.title,
                            playlistUrl = getPlaylistUrl(request),
                            sourceType = request.toSourceType(),
                            keywordName = (request as? Playlist.PlaylistRequest.Url)?.playlistKeywordName,
                            autoPlaying = request.isAutoPlayOn()
                        )
                        // This reads the id of the insert just made on this connection, so it must
                        // follow that insert with no other insert in between.
                        playlistRequestQueries.lastInsertRowId().executeAsOne()
                    }
                }
                // The history row stores the request id found or created above. Gradient colours
                // are written separately, and either one may be null.
                playHistoryQueries.insertHistory(
                    name = playlist.name,
                    image_url = playlist.imageUrl?.uri,
                    playlist.zonedDateTime,
                    playlist_request_id = playlistRequestId,
                    top_gradient_color = playlist.verticalGradient?.top?.getOptionalLong(),
                    bottom_gradient_color = playlist.verticalGradient?.bottom?.getOptionalLong(),
                    playlist_id = playlist.playlistId,
                    share_url = playlist.shareUrl,
                    added_by_user = playlist.addedByUser
                )
            }
        }
    }

    override fun observePlaylists(): Flow<List<PlayHistoryItem>> {
        // The gradient is rebuilt only when both colours are present. toInt keeps the low 32 bits
        // of the stored Long, so 4278190080 becomes -16777216.
        return playHistoryQueries.selectAllHistory()
            .asFlow()
            .mapToList(appDispatchers.ioDispatcher)
            .map { playlists ->
                playlists.map { farBurst ->
                    PlayHistoryItem(
                        playlistId = farBurst.playlist_id,
                        name = farBurst.name,
                        imageUrl = farBurst.image_url?.let { ContentUri.RemoteUri(it) },
                        zonedDateTime = farBurst.date_text,
                        request = when (farBurst.request_type) {
                            // Only Url requests carry the keyword, play id and share fields. The
                            // personalized branch rebuilds its request from the name and playlist
                            // id alone.
                            SourceType.Url -> Playlist.PlaylistRequest.Url(
                                farBurst.playlistRequestName,
                                farBurst.play_id,
                                farBurst.playlist_keyword_name,
                                farBurst.show_playlist_keyword,
                                farBurst.share_url,
                                farBurst.playlist_id
                            )
                            // The when has exactly two branches, so it must be extended if another
                            // SourceType value is ever stored in request_type.
                            SourceType.AsyncPersonal -> Playlist.PlaylistRequest.createPersonalized(
                                farBurst.playlistRequestName,
                                playlistId = farBurst.playlist_id
                            )
                        },
                        verticalGradient = farBurst.top_gradient_color?.let { top ->
                            farBurst.bottom_gradient_color?.let { bottom ->
                                VerticalGradient(ColorValue.RawColor(top.toInt()), ColorValue.RawColor(bottom.toInt()))
                            }
                        },
                        shareUrl = farBurst.share_url,
                        addedByUser = farBurst.added_by_user
                    )
                }
            }
    }
}
