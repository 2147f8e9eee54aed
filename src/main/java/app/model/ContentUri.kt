package app.model

/**
 * Sealed, so a when over it is exhaustive with Remote and Local.
 */
sealed class ContentUri(open val uri: String) {
    data class Remote(override val uri: String) : ContentUri(uri)
    data class Local(override val uri: String) : ContentUri(uri)
}
