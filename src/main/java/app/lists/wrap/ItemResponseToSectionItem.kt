/*
 * Builds one SectionItem from an ItemsResponse by choosing how its playlist is requested, adding
 * query parameters to its share URL, parsing its gradient colours and mapping its heading
 * alignment. Width and height come from the section being mapped and pass through unchanged.
 * getSectionKey supplies the item id and also the playlist id for personalized and URL requests.
 */
package app.lists.wrap

import app.extensions.addQueryParamIfAbsent
import app.model.AppConfiguration
import app.model.ColorValue
import app.model.Alignment
import app.model.Playlist.PlaylistRequest
import app.model.SectionImage
import app.model.SectionItem
import app.model.VerticalGradient
import com.norvinia.data.network.models.ItemsResponse
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class ItemResponseToSectionItem @Inject constructor(private val appConfiguration: AppConfiguration, private val imageMapper: ImageResponseToSectionImage) {
    internal fun mapItem(item: ItemsResponse, width: Double?, height: Double?): SectionItem {
        val id = getSectionKey(item)
        val displayName = item.displayName
        val playlistImage = item.image
        val image = SectionImage(playlistImage.url, playlistImage.thumbnail, playlistImage.svg )
        val description = item.description
        val contentType = item.contentType
        val shareUrl = item.shareUrl
        // Only the "recently" and "favorites" content types pick a request here; every other type
        // starts with null.
        var request : PlaylistRequest? = when(contentType) {
            "recently" -> PlaylistRequest.RecentlyPlayed(item.name)
            "favorites" -> PlaylistRequest.Favorites(item.name)
            else -> null
        }
        // An async item always gets a personalized request, replacing any recently or favorites
        // request chosen above.
        if (item.async) {
            request = PlaylistRequest.createPersonalized(item.name, playlistId = getSectionKey(item))
        } else if (request == null) {
            val apiCall = item.APIcall
            // A non-async item with no request so far must carry an API call; a null or empty one
            // throws, which also aborts mapping of its whole section.
            if (apiCall.isNullOrEmpty()) {
                throw IllegalStateException()
            }
            request = PlaylistRequest.Url(
                item.name,
                apiCall,
                item.playlistKeywordName,
                item.showPlaylistKeyword,
                shareUrl,
                getSectionKey(item))
        }
        val showPlaylistKeyword = item.active
        // A null share URL stays null; otherwise utm_source and ref are passed the app key through
        // addQueryParamIfAbsent, and toHttpUrl throws IllegalArgumentException on a URL it cannot
        // parse.
        val shareUrlWatermark = shareUrl?.let {shareUrl.toHttpUrl().newBuilder().addQueryParamIfAbsent("utm_source", appConfiguration.appKey).addQueryParamIfAbsent("ref", appConfiguration.appKey).build().toUrl().toString() }
        val gradient = toGradient(item)
        val isIcon = item.isIcon
        val heading = item.bottomText
        // A missing or unrecognised alignment string falls back to Center.
        val headingAlignment = when(item.bottomTextAlignment) {
            "center" -> Alignment.Center
            "left" -> Alignment.Left
            "right" -> Alignment.Right
            else -> Alignment.Center
        }
        return SectionItem(id, displayName, image, description, request, showPlaylistKeyword, shareUrlWatermark,  width, height, gradient, isIcon, heading, headingAlignment)
    }

    private fun toGradient(item: ItemsResponse): VerticalGradient? {
        // Each hex string is parsed in base 16 and unparseable ones are dropped, so ["FF112233",
        // "zz", "FF000000"] yields two colours; a null gradient or colour list gives an empty
        // list.
        val colors = item.gradient?.colors?.mapNotNull { it.hex.toLongOrNull(16) }.orEmpty()
        // Only the first two parsed colours are used, and fewer than two means no gradient; toInt
        // keeps the low 32 bits, so 0xFF112233 becomes -15654349.
        if (colors.size > 1) {
            return VerticalGradient(ColorValue.RawColor(colors[0].toInt()), ColorValue.RawColor(colors[1].toInt()))
        } else {
            return null
        }
    }

    // Playlist id if present, otherwise the name, falling back to the display name.
    private fun getSectionKey(item: ItemsResponse) =
        if (item.playlistId.isNullOrEmpty()) {
            item.name.takeIf { it.isNotEmpty() } ?: item.displayName
        } else {
            item.playlistId
        }
    }
