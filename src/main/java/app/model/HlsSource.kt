/*
 * An HLS media source given by URL; its mime type is M3U8.
 */
package app.model

data class HlsSource(override val url: String) : MediaUri()
