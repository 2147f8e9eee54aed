package app.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import android.content.Context
import app.model.AppConfiguration
import app.model.AppDispatchers
import app.model.ContentUri
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job

@Singleton
class ThumbnailRepository @Inject constructor(
    internal val context: Context,
    private val appDispatchers: AppDispatchers,
    internal val appConfiguration: AppConfiguration
) {

    private val jobs = mutableListOf<Job>()
    /**
     * Maps a string key to a local copy of an image.
     */
    internal val cache = mutableMapOf<String, ContentUri.LocalUri>()

    /**
     * Pairs an id with the remote images requested for it.
     */
    data class ThumbnailRequest(
        val id: String,
        val imageUris: List<ContentUri.RemoteUri>
    )

    /** Fetches each request's first image that loads into a local copy, in the background. */
    fun prefetch(requests: List<ThumbnailRequest>) {
        jobs += CoroutineScope(appDispatchers.ioDispatcher).launch { ItemPrefetcher(this@ThumbnailRepository, requests).prefetch(this) }
    }

    companion object {
        // Fixed set of nine remote category images, built once with the companion. Converting to a
        // set drops any duplicate URIs.
        val categoryImages: Set<ContentUri.RemoteUri> = listOf(
            "https://images.example/site/images/CategoryIcons/abstract_01_400X400.jpg",
            "https://images.example/site/images/CategoryIcons/abstract_02_400X400.jpg",
            "https://images.example/site/images/CategoryIcons/abstract_03_400X400.jpg",
            "https://images.example/site/images/CategoryIcons/abstract_04_400X400.jpg",
            "https://images.example/site/images/CategoryIcons/abstract_05_400X400.jpg",
            "https://images.example/site/images/CategoryIcons/abstract_06_400X400.jpg",
            "https://images.example/site/images/CategoryIcons/abstract_07_400X400.jpg",
            "https://images.example/site/images/CategoryIcons/abstract_08_400X400.jpg",
            "https://images.example/site/images/CategoryIcons/abstract_09_400X400.jpg"
        ).map { ContentUri.RemoteUri(it) }.toSet()
    }
}
