/*
 * Converts a Burst into a MediaItem2 that is always marked playable, using the title for both
 * title fields and joining the aired text and source name with " | " for the subtitle.
 */
package ui.messages.mapper

import app.media.airedText
import app.feature.ResourceProvider
import app.model.Burst
import app.model.HlsSource
import app.model.HlsWithAd
import app.model.MediaItem2
import app.model.ProgressiveSource
import app.util.Mapper
import javax.inject.Inject

class PlayableItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) : Mapper<Burst, MediaItem2> {

    override fun transform(from: Burst): MediaItem2 {
        // notificationImage is the first image URI, or null when the list is empty.
        return MediaItem2(
            id = from.id,
            title = from.title,
            displayTitle = from.title,
            displaySubtitle = from.airedText(resourceProvider) + " | " + from.sourceName,
            notificationImage = from.imageUris.firstOrNull(),
            imageUris = from.imageUris,
            mediaUri = when {
                // An ad URL wins over a stream URI; with neither, the when yields null and the
                // elvis falls back to a progressive source from audioUri.
                from.adUrl != null -> HlsWithAd(from.adUrl)
                from.streamUri != null -> HlsSource(from.streamUri)
                else -> null
            } ?: ProgressiveSource(from.audioUri),
            isPlayable = true,
            playbackWindow = from.playbackWindow
        )
    }

}
