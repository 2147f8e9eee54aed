/*
 * Flattens a PlayerEvent into the EventRequest sent over the network. The injected Gson serializes
 * the audio state, ad event and player settings into JSON strings. Several nullable strings are
 * replaced with empty strings, and a missing ad event or missing settings become the literal "{}",
 * so those fields always carry text. Before serialization, the ad event passes through
 * AdvertisementEventRequestMapper.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.AudioStateRequest
import com.norvinia.data.network.models.EventRequest
import com.norvinia.data.network.models.PlayerSettingsRequest
import com.google.gson.Gson

import javax.inject.Inject

import app.model.PlayerEvent
import app.util.Mapper

class EventRequestMapper @Inject constructor(
    private val gson: Gson,
    private val advertisementEventToAdvertisementEventRequest: AdvertisementEventRequestMapper
) : Mapper<PlayerEvent, EventRequest> {

    override fun transform(from: PlayerEvent): EventRequest {
        // burstId is resolved once so the top-level field and the copy inside the audio-state JSON
        // always match, with null sent as "".
        val burstId = from.burstId.orEmpty()
        // playerState sends the status enum name lower-cased, while playerType sends its enum name
        // unchanged. actionType uses the action type's wireName, not its enum name.
        return EventRequest(
            audioState = gson.toJson(
                AudioStateRequest(
                    burstId = burstId,
                    burstLength = from.burstLength,
                    playerState = from.playerStatus.name.lowercase(),
                    positionInBurst = from.positionInBurst,
                    stream = from.stream,
                    totalPlayTime = from.totalPlayTime
                )
            ),
            actionType = from.action.type.wireName,
            actionValue = from.action.value,
            norviniaAppKey = from.norviniaAppKey.orEmpty(),
            burstId = burstId,
            playerType = from.playerType.name,
            userId = from.userId,
            playerVersion = from.playerVersion,
            time = from.time,
            appKey = from.appKey,
            screenSize = from.screenSize,
            playlistName = from.playlistName.orEmpty(),
            playlistId = from.playlistId.orEmpty(),
            adEvent = from.advertisementEvent?.let {
                // A null advertisementEvent is sent as "{}", not as null.
                gson.toJson(advertisementEventToAdvertisementEventRequest.transform(from = it))
            } ?: "{}",
            playerId = from.playerInstanceId,
            playlistQueryId = from.playlistQueryId,
            experienceId = from.experienceId.orEmpty(),
            pageId = from.pageViewId,
            playerSettings = from.playerSettings?.let {
                // Settings go out with rawAccentColor, the string as first received, not the
                // parsed color. The theme goes out as its label, the same string
                // PlayerExperienceMapper matches on when reading.
                gson.toJson(
                    PlayerSettingsRequest(
                        mode = it.mode.modeName,
                        autoPlay = it.autoPlay,
                        accentColor = it.rawAccentColor,
                        theme = it.theme.label
                    )
                )
            } ?: "{}",
            appSessionId = from.appSessionId,
            ctaButtonText = from.ctaButtonText.orEmpty(),
            ctaUrl = from.ctaUrl.orEmpty()
        )
    }
}
