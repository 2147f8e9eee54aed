package app.media

import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.feature.PlaybackController
import app.feature.RelativeTime
import app.feature.ResourceProvider
import app.model.Advertisement
import app.model.Burst
import app.model.ContentUri
import com.norvinia.domain.R
import org.threeten.bp.ZonedDateTime
import app.model.HlsSource
import app.model.HlsWithAd
import app.model.MediaUri
import app.model.ProgressiveSource
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.MimeTypes

// The media mappers of app/base/PlaylistUiMappers.kt, moved to the package their callers import.
fun PlaybackStateCompat.toPlaybackControls(isPlaying: Boolean): PlaybackController.PlaybackState {
    val currentState = state
    val actions = actions
    return PlaybackController.PlaybackState(
        isPlaying = isPlaying,
        isPrepared = currentState == PlaybackStateCompat.STATE_BUFFERING || currentState == PlaybackStateCompat.STATE_PLAYING || currentState == PlaybackStateCompat.STATE_PAUSED,
        isPauseEnabled = actions and PlaybackStateCompat.ACTION_PAUSE != 0L || actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && (currentState == PlaybackStateCompat.STATE_BUFFERING || currentState == PlaybackStateCompat.STATE_PLAYING),
        isSkipToNextEnabled = actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L,
        isSkipToPreviousEnabled = actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L,
        isPlayEnabled = actions and PlaybackStateCompat.ACTION_PLAY != 0L || actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && currentState == PlaybackStateCompat.STATE_PAUSED
    )
}
fun MediaMetadataCompat.toMediaItem(mediaId: String?): MediaBrowserCompat.MediaItem = MediaBrowserCompat.MediaItem(
    MediaDescriptionCompat.Builder()
        .setTitle(getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        .setSubtitle(getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE))
        .setDescription(getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION))
        .setIconUri(getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)?.parseUri())
        .setMediaUri(getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.parseUri())
        .setMediaId(mediaId)
        .build(),
    getLong("com.norvinia.media.extensions.METADATA_KEY_MEDIAITEM_FLAGS").toInt()
)
fun String?.parseUri(): Uri = Uri.parse(this) ?: Uri.EMPTY
val MediaMetadataCompat.mediaId: String?
    get() = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
val MediaUri.mimeType: String
    get() = when(this) {
        is ProgressiveSource -> "audio/mpeg"
        is HlsSource, is HlsWithAd -> MimeTypes.APPLICATION_M3U8
    }
/**
 * Repeat is forced off so the walk stops at INDEX_UNSET instead of wrapping. Order follows shuffle
 * when it is enabled. One Window is reused for every lookup, and windows without a mediaId are
 * dropped.
 */
fun com.google.android.exoplayer2.Timeline.tags(shuffleModeEnabled: Boolean): List<String> = mutableListOf<String>().apply{
    val window = com.google.android.exoplayer2.Timeline.Window()
    var windowIndex = getFirstWindowIndex(shuffleModeEnabled)
    while (windowIndex != com.google.android.exoplayer2.C.INDEX_UNSET) {
        add(getWindow(windowIndex, window).mediaItem.mediaId)
        windowIndex = getNextWindowIndex(windowIndex, Player.REPEAT_MODE_OFF, shuffleModeEnabled)
    }
}.filterNotNull()
fun Burst.airedText(resourceProvider: ResourceProvider): String? = when {
    // A creation date later than the current moment shows the "now" text instead of a relative
    // time.
    creationDate.isAfter(ZonedDateTime.now()) -> resourceProvider.getString(R.string.burst_aired_time_now)
    else -> formatRelativeTime(resourceProvider, creationDate)
}
fun formatRelativeTime(resourceProvider: ResourceProvider, time: ZonedDateTime): String? {
    val units = listOf(RelativeTime.Minutes, RelativeTime.Hours, RelativeTime.Days, RelativeTime.Months, RelativeTime.Years)
    // Every unit's amount is set before one is chosen. The list runs from minutes to years, so
    // findLast picks the largest unit with a positive amount. For 3 days 5 hours ago: minutes
    // 4620, hours 77, days 3, months 0, so days with 3.
    units.forEach { unit -> unit.amount = unit.unit().between(time, ZonedDateTime.now()).toInt() }
    val appropriateUnit = units.findLast { it.amount > 0 }
    // Under a minute, or for a time later than now, no amount is positive and minutes is used.
    return appropriateUnit?.format(resourceProvider) ?: units.first().format(resourceProvider)
}
val Advertisement.endPositionMs: Long?
    get() {
        // Null without a payload or reporting entries. The last entry's position is scaled by
        // 1000, so 12.5 gives 12500.
        val lastOrNull = payload?.reportingData?.lastOrNull()
        return lastOrNull?.let { (it.position * 1000L).toLong() }
    }
fun ContentUri.toUri(): Uri = Uri.parse(uri)
