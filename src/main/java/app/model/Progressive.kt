package app.model

/**
 * Equality requires the same subtype, so a Progressive never equals an HlsWithAd with the same
 * url.
 */
data class Progressive(override val url: String) : MediaUri()
