/*
 * Adds a query parameter only when the URL lacks that name.
 */
package app.extensions

import okhttp3.HttpUrl

fun HttpUrl.Builder.addQueryParamIfAbsent(name: String, value: String): HttpUrl.Builder = if (build().queryParameter(name) != null) this else addQueryParameter(name, value)
