/*
 * Reports an advertisement event. run first sends the reporting data through the account
 * repository. It then builds an AdEvent from the ad's payload, the reporting data and the caller's
 * playback snapshot in Params, and passes it to the injected reporter. The reporter's result is
 * cast to Outcome<Unit>? and returned, and null comes back when the ad has no payload.
 */
package app.burst.bin

import javax.inject.Inject
import app.model.Advertisement
import app.model.AdvertisementEvent
import app.model.AppDispatchers
import app.model.Burst
import app.model.Outcome
import app.model.Playlist
import app.model.ReportingData
import app.repository.AccountRepository

class AdPlayerEventUseCase @Inject constructor(
    dispatchers: AppDispatchers,
    private val userRepository: AccountRepository,
    private val postPlayerEvent: PlayerEventReporter
) : BaseUseCase<AdPlayerEventUseCase.Params, Outcome<Unit>?>(dispatchers) {

    /**
     * Returns null both when the payload is missing and when the reporter itself returns null;
     * duration is sent as the string form of payload.durationInS.
     */
    override suspend fun run(params: Params): Outcome<Unit>? {
        val ad = params.advertisement
        val reportingData = params.reportingData

        // Runs before the payload check, so the report is sent even when no event is posted.
        userRepository.sendReport(reportingData)
        // Nothing is posted for an advertisement without a payload
        val payload = ad.payload ?: return null
        // playbackPosition is the caller's current playback position, while currentPosition gets
        // reportingData.position.
        return postPlayerEvent(
            PlayerEventReporter.Event.AdEvent(
                advertisementEvent = AdvertisementEvent(
                    id = payload.id,
                    type = ad.type,
                    pixelUrl = payload.pixelURL,
                    duration = payload.durationInS.toString(),
                    audioUrl = payload.audioURL,
                    provider = payload.provider,
                    position = payload.position,
                    positionText = reportingData.text,
                    currentPosition = reportingData.position,
                    currentPixelUrl = reportingData.url
                ),
                currentPlayBackPosition = params.currentPlayBackPosition,
                currentPlaylist = params.currentPlaylist,
                currentBurst = params.currentBurst,
                isPlaying = params.isPlaying,
                currentMediaUrl = params.currentMediaUrl,
                currentMediaDuration = params.currentMediaDuration
            )
        ) as Outcome<Unit>?
    }

    /**
     * A snapshot of the player state that the event carries; the media URL and duration may be
     * null.
     */
    data class Params(
        val advertisement: Advertisement,
        val reportingData: ReportingData,
        val currentPlayBackPosition: Long,
        val currentPlaylist: Playlist,
        val currentBurst: Burst,
        val isPlaying: Boolean,
        val currentMediaUrl: String?,
        val currentMediaDuration: Long?,
    )
}
