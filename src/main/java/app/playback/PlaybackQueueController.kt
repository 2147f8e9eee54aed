/*
 * Loads lists of MediaItems into the shared ExoPlayer, optionally mirrors them in the download
 * queue, and exposes the media session connection's playing, playback-state and now-playing flows.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.media.tags
import app.player.media.DownloadQueue
import app.util.EventTracker
import com.norvinia.media.session_connection.MediaSessionConnection
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
class PlaybackQueueController @Inject constructor(
    val exoPlayer: ExoPlayer,
    val burstDownloader: DownloadQueue,
    val logger: EventTracker,
    val mediaSessionConnection: MediaSessionConnection
) {
    fun playQueue(list: List<MediaItem>, forDownloads: Boolean, mediaId: String? = null, playWhenReady: Boolean) {
        if (list.isEmpty()) return
        // With no mediaId, playback starts at index 0. An unknown mediaId gives -1, which still
        // reaches replaceQueue but then ends the call before the player is touched.
        val index: Int = mediaId?.let { list.map { it.mediaId }.indexOf(mediaId) } ?: 0
        if (forDownloads) {
            burstDownloader.replaceQueue(list, index)
        }
        if (index == -1) return
        exoPlayer.clearMediaItems()
        val currentIds = currentMediaIds()
        // Items whose IDs appear in the current timeline tags are skipped, and only the items that
        // were added are enqueued for download.
        val itemsToPlay = list.filterNot { currentIds.contains(it.mediaId) }
        exoPlayer.addMediaItems(itemsToPlay)
        if (forDownloads) {
            burstDownloader.enqueueAll(itemsToPlay)
        }

        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
        // playWhenReady is set before prepare and the seek, so when it is true, playback starts at
        // position 0 of the item at index.
        exoPlayer.seekTo(index, 0)
    }

    fun playingState(): StateFlow<Boolean> = mediaSessionConnection.isPlaying

    fun playbackStateFlow(): StateFlow<PlaybackStateCompat> = mediaSessionConnection.playbackState

    fun nowPlayingFlow(): StateFlow<MediaMetadataCompat> = mediaSessionConnection.nowPlaying

    /**
     * Returns true only when the player was idle and prepare was called.
     */
    fun prepareIfIdle(): Boolean {
        if (exoPlayer.playbackState == Player.STATE_IDLE) {
            exoPlayer.prepare()
            return true
        }
        return false
    }

    fun currentMediaIds(): List<String> =
        exoPlayer.currentTimeline.tags(exoPlayer.shuffleModeEnabled)
}
