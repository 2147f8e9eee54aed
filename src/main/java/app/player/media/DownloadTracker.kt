/*
 * Mirrors the download manager's state in a map keyed by request URI. The map is filled both by
 * rereading the download index and by manager callbacks. Each state change is relayed to the
 * registered listeners. Callers refresh before reading the map or call isDownloaded, which
 * refreshes itself.
 */
package app.player.media

import android.net.Uri

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.util.Log

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadTracker @Inject constructor(
    downloadManager: DownloadManager
) {
    /**
     * Entries are only added or overwritten, never removed, so a removed download keeps its last
     * known state here.
     */
    val downloadsByUri = HashMap<Uri, Download>()
    val downloadIndex: DownloadIndex = downloadManager.downloadIndex
    val listeners = mutableListOf<DownloadListener>()

    init {
        // Hands the manager's download changes on to the listeners (DownloadQueue advances on them).
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                // The map is updated before the listeners run, so they see the new state.
                downloadsByUri[download.request.uri] = download
                listeners.forEach { it.onDownloadChanged(download) }
            }

            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                // Removal carries no specific download to listeners, and the map entry is left in
                // place.
                listeners.forEach { it.onDownloadsChanged() }
            }
        })
    }

    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }

    fun isDownloaded(uri: Uri): Boolean {
        // Rereads the index first, so the answer reflects stored state and not only earlier
        // callbacks.
        refreshDownloads()
        // Queued or failed downloads return false; in-progress and completed ones count.
        downloadsByUri.getOrElse(uri) { null }?.let {
            if (it.state == Download.STATE_DOWNLOADING || it.state == Download.STATE_COMPLETED) return true
        }
        return false
    }

    /**
     * Copies every index row into the map and returns true. It returns false if the query throws
     * an IOException; in either case, existing entries remain.
     */
    fun refreshDownloads(): Boolean {
        try {
            // use closes the cursor after iteration, including on the early return.
            downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloadsByUri[download.request.uri] = download
                }
                return true
            }
        } catch (e: IOException) {
            Log.w("DownloadTracker", "Failed to query downloads", e)
        }
        return false
    }

    interface DownloadListener {
        fun onDownloadsChanged()
        fun onDownloadChanged(download: Download)
    }
}
