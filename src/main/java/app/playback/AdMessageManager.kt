/*
 * Schedules ad-reporting player messages for bursts in the playback queue, and turns each
 * delivered message into an advertisement event. handle finds the queued burst whose ad URL
 * matches the incoming HLS stream, enqueues it with the promote data, then replaces that burst's
 * scheduled messages with one per reporting entry. A listener started in init collects delivered
 * advertisement pairs from the message sender and posts them with the player's current position,
 * state, URL and duration. All of this work runs in one main-dispatcher scope.
 */
package app.playback

import app.util.ActionHandler
import app.model.Advertisement
import app.model.AppDispatchers
import app.model.Burst
import app.model.HlsWithAd
import app.model.PromoteData
import app.model.ReportingData
import app.burst.bin.AdPlayerEventUseCase
import music.analytics.events.ExoPlayerMessage
import app.feature.PlaybackController
import app.player.state.MessageSender
import com.google.android.exoplayer2.PlayerMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AdMessageManager @Inject constructor(
    appDispatchers: AppDispatchers,
    private val burstPlayer: PlaybackController,
    private val postAdvertisementEvent: AdPlayerEventUseCase,
    private val exoPlayerMessageSetter: MessageSender
) : ActionHandler {
    /**
     * SupervisorJob keeps one failed child coroutine, such as a single handle call, from
     * cancelling its siblings, including the listening flow.
     */
    private val scope = CoroutineScope(appDispatchers.main + SupervisorJob())

    /**
     * Keyed by burst id, each entry holds the message handles that cancelMessages cancels. It is
     * only touched from coroutines launched in scope, so it stays on the main dispatcher.
     */
    private val messagesByKey: MutableMap<String, List<PlayerMessage>> = mutableMapOf()

    /**
     * Pruning the entries of bursts no longer in the queue removes them from the map without
     * cancelling them.
     */
    private fun cancelMessages(key: String) {
        messagesByKey[key]?.forEach { it.cancel() }
        messagesByKey.remove(key)

        // Forget the messages of bursts that are no longer in the playlist.
        val playlistBurstIds = burstPlayer.queueFlow.value?.bursts.orEmpty().map { it.id }
        val keysToRemove = messagesByKey.keys.filter { it !in playlistBurstIds }
        keysToRemove.forEach { messagesByKey.remove(it) }
    }

    /**
     * Initializers and init blocks run in textual order, so this block must stay below scope, or
     * launchIn would receive an uninitialized scope.
     */
    init {
        startListening()
    }

    private fun startListening() {
        advertisementMessages.onEach { (advertisement, reportingData) ->
            sendListenedAdvertisementEvent(advertisement to reportingData)
        }.launchIn(scope)
    }

    /**
     * The element type is inferred from the declared Pair type, so other message payloads are
     * dropped.
     */
    private val advertisementMessages: Flow<Pair<Advertisement, ReportingData>>
        get() = exoPlayerMessageSetter.messages.filterIsInstance()

    private suspend fun sendListenedAdvertisementEvent(pair: Pair<Advertisement, ReportingData>) {
        val playlist = burstPlayer.queueFlow.value ?: return
        // The burst is matched by payload id. When the received advertisement has no payload, null
        // equals null, so the first burst without an advertisement or payload matches. With no
        // match, no event is posted.
        val currentPlayingBurst = playlist.bursts
            .firstOrNull { it.advertisement?.payload?.payloadId == pair.first.payload?.payloadId } ?: return

        postAdvertisementEvent(
            AdPlayerEventUseCase.Params(
                advertisement = pair.first,
                reportingData = pair.second,
                currentPlayBackPosition = burstPlayer.position,
                currentPlaylist = playlist,
                currentBurst = currentPlayingBurst,
                isPlaying = burstPlayer.playbackStateFlow.value.isPlaying,
                currentMediaUrl = burstPlayer.currentUrl,
                currentMediaDuration = burstPlayer.duration
            )
        )
    }

    /**
     * One message is scheduled per reporting entry, and each returned handle is appended to the
     * burst's list. A null payload or null reportingData schedules nothing.
     */
    private suspend fun scheduleMessages(positionInPlaylist: Int, burst: Burst, advertisement: Advertisement) {
        advertisement.payload?.reportingData?.let { reportingData ->
             reportingData.forEach { reporting ->
                 exoPlayerMessageSetter.send(ExoPlayerMessage(
                     payload = advertisement to reporting,
                     positionInPlaylist = positionInPlaylist,
                     positionMs = (reporting.position * 1000).toLong(),
                     deleteAfterDelivery = false,
                     type = ExoPlayerMessage.MessageType.Advertisement
                 )).also { message ->
                     messagesByKey[burst.id] = messagesByKey[burst.id].orEmpty() + message
                 }
             }
        }
    }

    override fun handle(hlsWithAd: HlsWithAd, promoteData: PromoteData) {
        scope.launch {
            val playlist = burstPlayer.queueFlow.value ?: return@launch
            // indexOfFirst yields -1 when no adUrl matches. getOrNull(-1) is then null, so the
            // coroutine ends before enqueueing.
            val index = playlist.bursts.indexOfFirst { it.adUrl == hlsWithAd.url }
            val burst = burstPlayer.queueFlow.value?.bursts?.getOrNull(index) ?: return@launch

            burstPlayer.enqueueWithOptions(burst, promoteData)

            // The burst is already enqueued at this point, so a missing advertisement only skips
            // message scheduling.
            val advertisement = promoteData.advertisement ?: return@launch

            if (index >= 0) {
                // Cancelling first means that handling the same burst again replaces its messages
                // rather than adding duplicates.
                cancelMessages(burst.id)
                scheduleMessages(
                    positionInPlaylist = index,
                    burst = burst,
                    advertisement = advertisement
                )
            }
        }
    }
}

// The player's state read as properties, as this manager reads it.
private val PlaybackController.queueFlow get() = queueFlow()
private val PlaybackController.position get() = position()
private val PlaybackController.playbackStateFlow get() = playbackStateFlow()
private val PlaybackController.currentUrl get() = currentUrl()
private val PlaybackController.duration get() = duration()
private val AppDispatchers.main get() = mainDispatcher
private val Advertisement.Payload.payloadId get() = id
