package app.model

/**
 * Equality requires the same subtype, so a ProgressiveSource never equals an HlsWithAd with the same
 * url.
 */
data class ProgressiveSource(override val url: String) : MediaUri()
