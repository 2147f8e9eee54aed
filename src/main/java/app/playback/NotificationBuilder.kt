package app.playback

import android.app.Notification
import android.content.Context
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.feature.NotificationChannelHelper
import app.feature.ThumbnailRepository
import com.norvinia.norvinia_player.R

/**
 * Builds MusicService's playback notification from its media session: the playing burst's title,
 * show and art, with the session attached so the system shows its transport controls.
 */
class NotificationBuilder(
    val context: Context,
    private val notificationManager: NotificationChannelHelper,
    private val imageDownloader: ThumbnailRepository
) {

    suspend fun buildNotification(sessionToken: MediaSessionCompat.Token): Notification {
        notificationManager.createChannel(CHANNEL_ID, "Playback", null, NotificationChannelHelper.ChannelImportance.Low)
        val controller = MediaControllerCompat(context, sessionToken)
        val description = controller.metadata.description
        // Art that can't be read (such as a remote uri) leaves the notification without a large icon.
        val art = description.iconUri?.let { uri -> runCatching { UriBitmapLoader(this, uri)() }.getOrNull() }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(description.title)
            .setContentText(description.subtitle)
            .setLargeIcon(art)
            .setContentIntent(controller.sessionActivity)
            .setStyle(MediaStyle().setMediaSession(sessionToken))
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "playback"
    }
}
