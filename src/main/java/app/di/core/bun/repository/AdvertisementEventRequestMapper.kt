/*
 * Copies each field of a domain AdvertisementEvent one to one into the network
 * AdvertisementEventRequest, with no renaming, defaults or checks. EventRequestMapper runs it on
 * an event's ad data before serializing that data to JSON for the adEvent field.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.AdvertisementEventRequest

import javax.inject.Inject

import app.model.AdvertisementEvent
import app.util.Mapper

class AdvertisementEventRequestMapper @Inject constructor() :
    Mapper<AdvertisementEvent, AdvertisementEventRequest> {
    override fun transform(from: AdvertisementEvent): AdvertisementEventRequest {
        return AdvertisementEventRequest(
            id = from.id,
            type = from.type,
            pixelUrl = from.pixelUrl,
            duration = from.duration,
            audioUrl = from.audioUrl,
            provider = from.provider,
            position = from.position,
            positionText = from.positionText,
            currentPosition = from.currentPosition,
            currentPixelUrl = from.currentPixelUrl
        )
    }
}
