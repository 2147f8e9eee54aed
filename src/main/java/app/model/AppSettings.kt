/*
 * Groups the app-wide remote image URIs, share texts and preference images.
 */
package app.model

data class AppSettings(
    val imageUris: List<ContentUri.RemoteUri>,
    val shareTexts: ShareTexts,
    val preferenceImages: List<PreferenceImage>
)
