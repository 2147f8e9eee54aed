/*
 * Defines the contract for a playlist player of Burst items. Callers load, enqueue, insert or
 * remove bursts and drive playback with play, pause, seek, skip and index selection. Results are
 * observed through four StateFlows: control flags, the current media status, the queue and ad
 * state.
 */
package app.feature

import app.model.Burst
import app.model.MediaUri
import app.model.Playlist
import app.model.PromoteData
import kotlinx.coroutines.flow.StateFlow

interface PlaybackController {
    /**
     * Every flag defaults to false, so a default PlaybackState reports nothing playing and every control
     * disabled.
     */
    data class PlaybackState(
        val isPlaying: Boolean = false,
        val isPrepared: Boolean = false,
        val isPauseEnabled: Boolean = false,
        val isSkipToNextEnabled: Boolean = false,
        val isSkipToPreviousEnabled: Boolean = false,
        val isPlayEnabled: Boolean = false
    )

    /**
     * Status is either Idle, optionally holding the request that led there, or Media, which names
     * the burst, its media URI, its playlist position and its duration.
     */
    sealed class PlaybackStatus {
        /**
         * The request defaults to null, so Idle() carries no pending request.
         */
        class Idle(val request: Request? = null) : PlaybackStatus() {
            sealed class Request {
                class UrlRequest(val burst: Burst, val url: String) : Request()
            }
        }

        data class Media(val burst: Burst, val mediaUrl: MediaUri, val positionInPlaylist: Int, val duration: Long) :
            PlaybackStatus()
    }

    /**
     * As with PlaybackState, the defaults report no ad available, none skippable and not in an ad.
     */
    data class AdState(
        val isAvailableInCurrentMedia: Boolean = false,
        val canSkip: Boolean = false,
        val isInAd: Boolean = false
    )

    fun playbackStateFlow(): StateFlow<PlaybackState>

    fun mediaStatusFlow(): StateFlow<PlaybackStatus>

    fun queueFlow(): StateFlow<Playlist?>

    fun adStateFlow(): StateFlow<AdState>

    fun currentUrl(): String?

    fun position(): Long

    fun duration(): Long?

    fun loadBursts(bursts: List<Burst>, id: String?, shuffle: Boolean)

    fun setRepeat(repeat: Boolean)

    fun removeBurst(index: Int): Burst?

    fun play(burst: Burst)

    fun enqueueWithOptions(burst: Burst, promoteData: PromoteData)

    fun enqueue(burst: Burst)

    fun insertBurst(index: Int, burst: Burst)

    fun prepare()

    fun seek(seek: Long)

    fun pause()

    fun playPause()

    fun skipToNext()

    fun skipToPrevious()

    fun selectIndex(index: Int)

    fun release()
}
