package app.playback

import android.support.v4.media.MediaMetadataCompat

class ResolveStringCallbackLambda(
    private val repo: MediaBrowserRepository,
    private val mediaId: String,
    private val result: (Pair<List<MediaMetadataCompat>, String?>?) -> Unit
) : suspend () -> Unit {

    // Reports the URL id as played, then resolves the media id and hands the converted list with its second value to the callback.
    override suspend operator fun invoke() {
        // Reporting happens before resolution, so it happens even when resolution fails.
        repo.extractUrlId(mediaId)?.let { repo.notifyPlayed(it) }
        // The callback always fires exactly once, with null when the media id does not resolve.
        repo.resolveMediaId(mediaId)?.let {
            val metadata = repo.convertToMetadata(it.first)
            result(metadata to it.second)
        } ?: result(null)
    }
}
