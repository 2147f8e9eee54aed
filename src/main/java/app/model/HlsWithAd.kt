package app.model

/**
 * This MediaUri subtype can be told apart from ProgressiveSource with is or when.
 */
data class HlsWithAd(override val url: String) : MediaUri() {

}
