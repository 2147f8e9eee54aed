/*
 * Launches one coroutine per request in the caller's scope, each looking up the first album art
 * URI for the request's images and storing a non-null result in the repository cache under the
 * request id.
 */
package app.feature

import app.image.AlbumArtLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ItemPrefetcher(
    private val source: ThumbnailRepository,
    private val items: List<ThumbnailRepository.ThumbnailRequest>
) {

    /**
     * Returns as soon as the jobs are launched; it does not wait for them and drops their Deferred
     * results.
     */
    suspend fun prefetch(scope: CoroutineScope) {
        items.forEach { item ->
            scope.async {
                AlbumArtLoader.loadFirstAlbumArtUri(source.context, item.imageUris, source.appConfiguration.authorities)
                    ?.let { source.cache[item.id] = it }
            }
        }
    }
}
