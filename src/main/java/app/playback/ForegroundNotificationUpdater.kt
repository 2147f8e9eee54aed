package app.playback

import android.app.Notification
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import com.norvinia.media.MusicService

/**
 * Posts or clears the playback notification and moves the service into or out of the foreground
 * for one playback state snapshot.
 */
class ForegroundNotificationUpdater(
    private val owner: MusicService.MediaControllerCallback,
    private val playbackState: PlaybackStateCompat
) {

    suspend fun update() {
        val updatedState = playbackState.state
        var notification: Notification? = null

        // Build a notification only when notifications are enabled, metadata is present
        // and there is a playback state.
        if (owner.service.playbackNotificationController.playingState.value) {
            owner.service.mediaController.metadata?.let { updatedMetadata ->
                if (updatedState != PlaybackStateCompat.STATE_NONE) {
                    notification = owner.service.notificationBuilder.buildNotification(
                        owner.service.mediaSession.sessionToken
                    )
                }
            }
        }

        when (updatedState) {
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_PLAYING -> {
                notification?.run {
                    // The same id 45881 is used for notify and startForeground, so both refer to
                    // one posted notification.
                    owner.service.notificationManager.manager.notify(45881, this)
                    // isForegroundService makes the foreground start run once per playing stretch; later
                    // updates only re-post the notification.
                    if (!owner.service.isForegroundService) {
                        ContextCompat.startForegroundService(
                            owner.service.applicationContext,
                            Intent(
                                owner.service.applicationContext,
                                owner.service.javaClass
                            )
                        )
                        owner.service.startForeground(45881, this)
                        owner.service.isForegroundService = true
                    }
                } ?: run {
                    // No notification: leave the foreground state and remove the notification.
                    owner.service.isForegroundService = false
                    owner.service.stopForeground(true)
                }
            }
            else -> {
                // When the service is already out of the foreground, nothing is posted or removed
                // for non-playing states.
                if (owner.service.isForegroundService) {
                    // If not playing, then we're no longer the foreground service, so allow the
                    // notification to be dismissed.
                    owner.service.stopForeground(false)
                    owner.service.isForegroundService = false

                    // If playback has ended, also stop the service.
                    if (updatedState == PlaybackStateCompat.STATE_NONE) {
                        owner.service.stopSelf()
                    }

                    // Keep the latest notification posted, or remove it when there is none.
                    notification?.run {
                        owner.service.notificationManager.manager.notify(45881, this)
                    } ?: run {
                        owner.service.stopForeground(true)
                    }
                }
            }
        }
    }
}
