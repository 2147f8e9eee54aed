/*
 * Holds two share strings, one for a burst and one for a playlist.
 */
package app.model

data class ShareTexts(
    val burst: String,
    val playlist: String
)
