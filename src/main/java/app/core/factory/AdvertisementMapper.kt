/*
 * Converts a network advertisement response into app models. toAdvertisement copies the URL, the
 * type and an optional payload. transform wraps that result, together with optional call-to-action
 * data, into PromoteData.
 */
package app.core.factory

import app.model.Advertisement
import app.model.CtaData
import app.model.PromoteData
import app.model.ReportingData
import app.util.Mapper
import com.norvinia.data.network.models.AdvertisementResponse
import javax.inject.Inject

class AdvertisementMapper @Inject constructor(): Mapper<AdvertisementResponse, PromoteData> {

    fun toAdvertisement(advertisement: AdvertisementResponse): Advertisement {
        return Advertisement(
                burstUrl = advertisement.url,
                type = advertisement.type,
                payload = advertisement.adData?.let {
                    // The payload is built only when adData is present, otherwise it is null. Each
                    // reporting pixel entry becomes one ReportingData, in the same order.
                    Advertisement.Payload(
                            id = it.id,
                            audioURL = it.audioURL,
                            durationInS = it.duration,
                            pixelURL = it.pixelURL,
                            position = it.position,
                            provider = it.provider,
                            reportingData = it.reportingPixelURLs.map {
                                ReportingData(
                                        url = it.pixelURL,
                                        text = it.positionText,
                                        position = it.position
                                )
                            }
                    )
                }
        )
    }

    override fun transform(from: AdvertisementResponse): PromoteData {
        // A missing ctaData gives a null ctaData rather than an empty CtaData, while the
        // advertisement part is always built.
        return PromoteData(
                advertisement = toAdvertisement(from),
                ctaData = from.ctaData?.let { CtaData(it.buttonText, it.URL) }
        )
    }
}
