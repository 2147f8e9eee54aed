/*
 * Keeps an ordered list of media items and requests their downloads from the download service one
 * head at a time. Each change the tracker reports drops that id from the front and requests the
 * new head. Replacing the queue first removes all service downloads and cached resources. It then
 * reorders the items so the one chosen for playback comes first.
 */
package app.player.media

import android.content.Context

import com.norvinia.media.download.MusicDownloadService
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService

import javax.inject.Inject

import app.model.MediaUri
import app.util.EventTracker

class DownloadQueue @Inject constructor (
    val context: Context,
    val eventLogger: EventTracker,
    val downloadTracker: DownloadTracker,
    val burstCacheCleaner: BurstCacheCleaner
) : DownloadTracker.DownloadListener {
    /**
     * The head is the item most recently handed to addDownload; later items wait behind it.
     */
    var queue = emptyList<MediaItem>()

    init {
        // Registering in init means each instance receives the tracker's callbacks from
        // construction on.
        downloadTracker.addListener(this)
    }

    fun replaceQueue(queue: List<MediaItem>, indexOfItemToPlay: Int) {
        DownloadService.sendRemoveAllDownloads(context, MusicDownloadService::class.java, false)
        // Clears all cached data by key, including data for items that are still queued.
        burstCacheCleaner.cache.keys.forEach {
            burstCacheCleaner.cache.removeResource(it)
        }

        this.queue = queue.partitionByIndex(indexOfItemToPlay)

        // With -1, every index passes the partition test, so the order is unchanged and no
        // download starts here.
        if (indexOfItemToPlay != -1 && this.queue.isNotEmpty()) {
            addDownload(this.queue.first())
        }
    }

    override fun onDownloadsChanged() =
        Unit

    /**
     * Fires on every download change, not only completion, so the head advances on failures too.
     * If the id is not at the head, nothing is dropped, and the current head is simply
     * re-requested.
     */
    override fun onDownloadChanged(download: Download) =
        removeFromQueue(download.request.id)

    fun enqueue(media: MediaItem) =
        enqueueAll(listOf(media))

    fun addDownload(item: MediaItem) {
        val mediaId = item.mediaId
        val mediaUri = item.playbackProperties?.uri ?: return

        // Non-stream URIs need no download, so they are dropped here, which recursively tries the
        // next head.
        if (!MediaUri.isStreamUrl(mediaUri.toString())) {
            removeFromQueue(mediaId)
            return
        }

        // True while the download is in progress and once it is complete.
        if (downloadTracker.isDownloaded(mediaUri)) {
            return
        }

        downloadTracker.refreshDownloads()

        // An entry that is neither downloading nor completed, e.g. queued or failed, is removed
        // first so that the add below starts fresh.
        if (downloadTracker.downloadsByUri[mediaUri] != null) {
            eventLogger.logNonFatalException(IllegalStateException("Trying to download already added to queue item."))
            DownloadService.sendRemoveDownload(context, MusicDownloadService::class.java, mediaId, false)
        }

        val downloadRequest = DownloadRequest.Builder(mediaId, mediaUri).build()
        DownloadService.sendAddDownload(context, MusicDownloadService::class.java, downloadRequest, false)
    }

    fun enqueueAll(media: List<MediaItem>) {
        val wasEmpty = queue.isEmpty()
        queue = queue.plus(media)
        // Only a queue that was empty needs a start; otherwise the running head advances through
        // removeFromQueue.
        if (wasEmpty && queue.isNotEmpty()) {
            addDownload(queue.first())
        }
    }

    // Drops the leading items with the given id, then starts the download of the new head.
    fun removeFromQueue(mediaId: String) {
        queue = queue.dropWhile { it.mediaId == mediaId }
        queue.firstOrNull()?.let {
            addDownload(it)
        }
    }

    // Items from the selected index onwards come first, the earlier ones are moved to the end.
    fun <T> List<T>.partitionByIndex(indexOfSelectedItem: Int): List<T> {
        val (toDownload, notToDownload) = this.partition {
            this.indexOf(it) >= indexOfSelectedItem
        }

        return toDownload + notToDownload
    }
}
