package app.model

/**
 * Typed as RemoteUri, so a LocalUri content URI cannot be stored here.
 */
data class PreferenceImage(val name: String, val imageUri: ContentUri.RemoteUri)
