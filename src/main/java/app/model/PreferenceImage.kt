package app.model

/**
 * Typed as Remote, so a Local content URI cannot be stored here.
 */
data class PreferenceImage(val name: String, val imageUri: ContentUri.RemoteUri)
