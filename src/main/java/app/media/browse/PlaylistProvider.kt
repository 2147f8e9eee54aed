/*
 * Turns a section of playlist cards into playable media-browser items. On the IO dispatcher, each
 * card's request is resolved to a URL, and the caller's urlResolver turns that URL into the media
 * id. The item is then built with artwork and an optional group-title hint. Cards that cannot be
 * resolved are logged as non-fatal errors and dropped, so the result can be shorter than the
 * section.
 */
package app.media.browse

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import app.media.resourceIdToUri
import app.media.toUri
import app.coroutines.MapAllCoroutine
import app.di.module.BackendHost
import app.image.AlbumArtLoader
import app.feature.AppContext
import app.model.AppConfiguration
import app.model.AppDispatchers
import app.model.ContentUri
import app.model.Playlist
import app.model.Section3
import app.util.ErrorLogger
import app.util.DeviceTypeGetter
import com.norvinia.domain.R
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PlaylistProvider @Inject constructor(
    private val context: Context,
    private val appDispatchers: AppDispatchers,
    private val appConfiguration: AppConfiguration,
    private val nonFatalExceptionLogger: ErrorLogger,
    private val requestSourceProvider: DeviceTypeGetter,
    private val environmentChecker: AppContext
) {
    /**
     * The value urlResolver returns becomes the item's media id, so it decides what a later play
     * request receives. Example: if one card in a section of three has an unsupported request
     * kind, two items come back.
     */
    suspend fun loadPlaylist(
        section: Section3,
        urlResolver: (url: String) -> String
    ): List<MediaBrowserCompat.MediaItem> {
        val sectionItems: List<MediaBrowserCompat.MediaItem?> = withContext(
            appDispatchers.ioDispatcher
        ) {
            // MapAllCoroutine is built with the per-card block and then invoked by the trailing
            // (). Its results, null for skipped cards, form sectionItems.
            MapAllCoroutine(section.items) {
                val request = it.playlistRequest
                // Only Url carries a URL. Personal requests are rewritten to the fixed endpoint,
                // and any other request kind becomes null.
                val resolvedRequest: Playlist.PlaylistRequest.Url? = when (request) {
                    // Personal requests are served from the fixed personal endpoint
                    is Playlist.PlaylistRequest.AsyncPersonal -> Playlist.PlaylistRequest.Url(
                        request.title,
                        BackendHost.url("https://sapi.player.example/v2/personal"),
                        null,
                        false,
                        it.shareUrl,
                        null
                    )
                    else -> request as? Playlist.PlaylistRequest.Url
                }

                (resolvedRequest?.url?.let { url ->
                    urlResolver(url)
                } ?: run {
                    // This runs when the request kind is unsupported or its URL is null. The
                    // message records the request, the device type and the environment mode.
                    nonFatalExceptionLogger.logNonFatalException(
                        IllegalStateException(
                            "Wrong Playlist.Request: " +
                                    "${resolvedRequest ?: request}, " +
                                    "RequestSource: " +
                                    requestSourceProvider.get() +
                                    ", Environment: " +
                                    environmentChecker.getMode()
                        )
                    )
                    // Returning null makes the following let skip this card. Otherwise the icon
                    // falls back to the bundled placeholder drawable when the album-art loader
                    // yields no URI.
                    null
                })?.let { id ->
                    MediaBrowserCompat.MediaItem(
                        MediaDescriptionCompat.Builder()
                            .setTitle(it.name)
                            .setIconUri(
                                (AlbumArtLoader.loadAlbumArtUri(
                                        context = context,
                                        remoteUri = ContentUri.RemoteUri(it.image.url),
                                        authority = appConfiguration.authorities
                                    ) ?: ContentUri.LocalUri(
                                            context.resourceIdToUri(R.drawable.image_placeholder).toString()
                                        )).toUri()
                            )
                            .setMediaId(id)
                            .setExtras(
                                Bundle().apply {
                                    // The hint is set only when the section asks for its title and
                                    // that title is non-empty. Browsers that honour the hint show
                                    // the item under that heading; without it the items stay
                                    // ungrouped.
                                    if (section.showTitle && section.title.isNotEmpty()) {
                                        putString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT", section.title)
                                    }
                                }
                            )
                            .build(),
                        MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                    )
                }
            }()
        }
        // Drops the nulls left by skipped cards, so an empty list can mean that every card failed.
        return sectionItems.filterNotNull()
    }
}
