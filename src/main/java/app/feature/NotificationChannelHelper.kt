/*
 * Creates notification channels through a NotificationManagerCompat built once from the injected
 * context, and exposes that same manager through manager. createChannel does nothing below Android
 * O, and leaves a channel that already exists under the same id untouched, so repeated calls
 * create it once and later changes to name, description or importance are not applied.
 */
package app.feature

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

class NotificationChannelHelper @Inject constructor(context: Context) {

    private val notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    val manager: NotificationManagerCompat get() = notificationManager

    /**
     * The API 26 calls inside are guarded by the SDK check below, so the lint warning is silenced
     * here.
     */
    @SuppressLint("NewApi")
    fun createChannel(
        channelId: String,
        name: String,
        description: String?,
        importance: ChannelImportance
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                // Exhaustive over the enum, so a new ChannelImportance value needs a branch here
                // to compile.
                val notificationImportance = when (importance) {
                    ChannelImportance.Low -> NotificationManager.IMPORTANCE_LOW
                    ChannelImportance.Default -> NotificationManager.IMPORTANCE_DEFAULT
                }
                NotificationChannel(channelId, name, notificationImportance).apply {
                    if (description != null) {
                        setDescription(description)
                    }
                    // Every channel created here hides the launcher badge.
                    setShowBadge(false)

                    // Registered last, inside apply, so the channel is created with its
                    // description and badge setting already set.
                    notificationManager.createNotificationChannel(this)
                }
            }
        }
    }

    enum class ChannelImportance {
        Low,
        Default
    }
}
