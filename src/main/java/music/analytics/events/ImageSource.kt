package music.analytics.events

import android.net.Uri

/**
 * Sealed, so a when over sources is exhaustive. UriImageSource is the only kind.
 */
sealed class ImageSource(open val uri: Uri) {
    data class UriImageSource(override val uri: Uri) : ImageSource(uri)
}
