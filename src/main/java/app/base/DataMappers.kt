/*
 * Maps play-history items into section items, coordinates into text, and URL strings into maps of
 * their query parameters.
 */
package app.base

import app.model.Coordinates
import app.model.PlayHistoryItem
import app.model.Section3
import app.model.SectionImage
import app.model.SectionItem
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun Section3.toUiItems(items: List<PlayHistoryItem>) = items.map { item ->
    SectionItem(item.playlistId , item.name, SectionImage("", item.imageUrl?.uri ?: "", ""), "", item.request, true, item.shareUrl, widthRatio, heightRatio, item.verticalGradient, false, null, null)
}

/**
 * No space after the comma, e.g. "52.1,21.0".
 */
fun Coordinates.toLocationString(): String = "$latitude,$longitude"

val String.queryParams: Map<String, String>?
    get() = this.toHttpUrlOrNull()?.let {
        // Each name keeps its first value and names without a value are dropped, so "?a=1&a=2&b"
        // gives {a=1}; text that OkHttp can't parse as an HTTP(S) URL gives null.
        it.queryParameterNames
            .mapNotNullTo(ArrayList(), { name -> it.queryParameter(name)?.let { name.to(it) } })
            .toMap()
    }
