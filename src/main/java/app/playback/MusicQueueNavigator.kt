/*
 * Supplies queue item descriptions and skip actions to the media session from the player's current
 * timeline. A description comes from the MediaMetadataCompat stored as the item's playback tag, or
 * is empty when the tag is missing or of another type. One Timeline.Window is reused by both
 * methods, so each call overwrites it.
 */
package app.playback

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

class MusicQueueNavigator(
    mediaSession: MediaSessionCompat
) : TimelineQueueNavigator(mediaSession) {

    private val window = Timeline.Window()


    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
        val mediaItem = player.currentTimeline.getWindow(windowIndex,window).mediaItem
        return (mediaItem.playbackProperties?.tag as? MediaMetadataCompat)?.description?:
        MediaDescriptionCompat.Builder().build()

    }

    override fun getSupportedQueueNavigatorActions(player: Player): Long {
        var actions = 0L
        val timeline = player.currentTimeline
        // An empty timeline or a playing ad offers no skip actions and leaves the window unread.
        val isTimelineEmptyOrInAd = timeline.isEmpty || player.isPlayingAd
        val hasMultipleWindows: Boolean
        val hasPrevious: Boolean
        val hasNext: Boolean
        if (isTimelineEmptyOrInAd) {
            hasMultipleWindows = false
            hasPrevious = false
            hasNext = false
        } else {
            timeline.getWindow(player.currentWindowIndex, window)
            hasMultipleWindows = timeline.windowCount > 1
            hasPrevious = player.hasPrevious()
            // A dynamic window allows skip-to-next even when the player reports no next item.
            hasNext = window.isDynamic || player.hasNext()
        }
        // For example, two windows at index 1 with a previous item but no next and a non-dynamic
        // window give queue-item and previous.
        if (hasMultipleWindows) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
        }
        if (hasPrevious) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }
        if (hasNext) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }
        return actions
    }

}
