/*
 * Plain data classes for the backend's request and response bodies, with no logic; nullable types
 * mark values the code accepts as absent. Several shapes repeat: PlayerSettingsResponse and
 * PlayerSettingsRequest carry the same four fields, and CtaDataResponse is shared by
 * PromoteResponse and AdvertisementResponse.
 */
package com.norvinia.data.network.models

// The SDK backend's JSON bodies. Gson maps each JSON key to the property of the same name.

data class UserExperienceResponse(
    val id: String?,
    val name: String,
    val settingsId: String,
    val playerAction: String?,
    val playerActionValue: String?,
    val playerSettings: PlayerSettingsResponse
)

data class PlayerSettingsResponse(val mode: String, val autoPlay: Boolean, val accentColor: String, val theme: String)

/**
 * The section list sits under the key sections.
 */
data class SectionsResponse(val sections: List<SectionResponse>)

/**
 * Property names such as sectionID and itemsContentURL are the JSON keys themselves, case
 * included, so renaming one stops that value from being read.
 */
data class SectionResponse(
    val sectionID: Int?,
    val title: String,
    val showTitle: Boolean,
    val layout: String,
    val items: List<ItemsResponse>,
    val subtitle: String?,
    val showButton: Boolean,
    val buttonText: String?,
    val widthRatio: Double?,
    val heightRatio: Double?,
    val contentType: String?,
    val numberOfItems: Int?,
    val itemsContentURL: String?
)

/**
 * APIcall keeps the key's exact spelling; gradient, isIcon and the bottom text fields are
 * nullable, and the rest are not.
 */
data class ItemsResponse(
    val name: String,
    val displayName: String,
    val playlistId: String?,
    val image: ImageResponse,
    val description: String,
    val contentType: String?,
    val shareUrl: String?,
    val async: Boolean,
    val APIcall: String?,
    val playlistKeywordName: String?,
    val showPlaylistKeyword: Boolean,
    val active: Boolean,
    val gradient: GradientResponse?,
    val isIcon: Boolean?,
    val bottomText: String?,
    val bottomTextAlignment: String?
)

data class ImageResponse(val url: String, val thumbnail: String, val svg: String)

data class GradientResponse(val colors: List<ColorResponse>)

data class ColorResponse(val hex: String)

/**
 * bursts and message are nullable, so a reply that carries only a queryID and a message still
 * maps.
 */
data class TopStoryResponse(val actualQuery: String?, val bursts: List<BurstsResponse>?, val queryID: Long, val message: String?)

data class BurstsResponse(
    val burstId: String,
    val title: String,
    val creationDateISO: String,
    val duration: Double,
    val category: String?,
    val index: Int,
    val entities: List<String>?,
    val source: SourceResponse,
    val contentURLs: ContentUrlsResponse,
    val audioData: AudioDataResponse?,
    val promote: PromoteResponse?
)

/**
 * audioURL here is nullable, while ContentUrlsResponse.audioURL is not.
 */
data class SourceResponse(
    val sourceName: String,
    val sourceType: String,
    val showName: String,
    val sourceId: String,
    val showId: String,
    val network: List<String>?,
    val position: Double,
    val audioURL: String?
)

data class ContentUrlsResponse(val audioURL: String, val streamURL: String?, val imageURL: List<String>, val searchSiteURL: String)

data class AudioDataResponse(val suggestedIn: Double, val suggestedOut: Double)

/**
 * Its adData holds only an id, while AdvertisementResponse's adData carries the full
 * AdDataResponse with audio, duration and pixels.
 */
data class PromoteResponse(val url: String?, val adData: AdIdResponse?, val ctaData: CtaDataResponse?)

data class AdIdResponse(val id: String)

data class CtaDataResponse(val buttonText: String, val URL: String)

data class AdvertisementResponse(val url: String?, val type: String, val adData: AdDataResponse?, val ctaData: CtaDataResponse?)

/**
 * position is a String here, while each ReportingPixelResponse has a Double position next to its
 * positionText.
 */
data class AdDataResponse(
    val id: String,
    val audioURL: String,
    val duration: Double,
    val pixelURL: String,
    val position: String,
    val provider: String,
    val reportingPixelURLs: List<ReportingPixelResponse>
)

data class ReportingPixelResponse(val pixelURL: String, val positionText: String, val position: Double)

data class AsyncQueryIdResponse(val queryId: String)

data class ApiUserPreference(
    val id: String?,
    val userId: String?,
    val location: String?,
    val sourceType: String?,
    val preferences: List<ApiPreference>?
)

/**
 * take and offer are Ints; keys holds the KeyRequestResponse entries, each with a position and a
 * selected flag.
 */
data class ApiPreference(val name: String, val source: String, val take: Int, val offer: Int, val keys: List<KeyRequestResponse>)

data class KeyRequestResponse(
    val key: String,
    val segCategory: String,
    val source: String,
    val sourceId: String,
    val position: Int,
    val selected: Boolean
)

/**
 * Wraps ApiUserPreference under the key preferences, which has its own preferences list, so that
 * list sits at preferences.preferences in the JSON.
 */
data class PostUserPreferenceResponse(val preferences: ApiUserPreference)

data class RegisterResponse(val ABUserID: String, val externalUserId: String)

data class ShortenerResponse(val shortURL: String)

/**
 * The placeholder image list is reached through three nested single-field classes:
 * images.placeholder.burst.big.
 */
data class AppSettingsResponse(val images: ImagesResponse, val texts: TextsResponse, val preferences: List<PreferenceImageResponse>)

data class ImagesResponse(val placeholder: PlaceholderResponse)

data class PlaceholderResponse(val burst: BurstImagesResponse)

data class BurstImagesResponse(val big: List<String>)

data class TextsResponse(val share: ShareTextsResponse)

data class ShareTextsResponse(val burst: String, val playlist: String)

data class PreferenceImageResponse(val name: String, val image: String)

/**
 * Every field but actionValue is non-null, so a sender has to fill each one; time is a Long, and
 * playlistQueryId has the same Long type as TopStoryResponse.queryID.
 */
data class EventRequest(
    val audioState: String,
    val actionType: String,
    val actionValue: String?,
    val norviniaAppKey: String,
    val burstId: String,
    val playerType: String,
    val userId: String,
    val playerVersion: String,
    val time: Long,
    val appKey: String,
    val screenSize: String,
    val playlistName: String,
    val playlistId: String,
    val adEvent: String,
    val playerId: String,
    val playlistQueryId: Long,
    val experienceId: String,
    val pageId: String,
    val playerSettings: String,
    val appSessionId: String,
    val ctaButtonText: String,
    val ctaUrl: String
)

data class AudioStateRequest(
    val burstId: String,
    val burstLength: Double,
    val playerState: String,
    val positionInBurst: Double,
    val stream: Boolean,
    val totalPlayTime: Double
)

/**
 * duration and position are Strings here, unlike AdDataResponse.duration, which is a Double;
 * currentPosition is a Double.
 */
data class AdvertisementEventRequest(
    val id: String,
    val type: String,
    val pixelUrl: String,
    val duration: String,
    val audioUrl: String,
    val provider: String,
    val position: String,
    val positionText: String,
    val currentPosition: Double,
    val currentPixelUrl: String
)

/**
 * Same fields as PlayerSettingsResponse, so a received settings value can be sent back field by
 * field.
 */
data class PlayerSettingsRequest(val mode: String, val autoPlay: Boolean, val accentColor: String, val theme: String)
