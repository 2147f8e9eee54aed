package app.model

/**
 * Sealed, so a when over it is exhaustive with RemoteUri and LocalUri.
 */
sealed class ContentUri(open val uri: String) {
    data class RemoteUri(override val uri: String) : ContentUri(uri)
    data class LocalUri(override val uri: String) : ContentUri(uri)
}
