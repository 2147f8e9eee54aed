package com.norvinia.media.download

import android.app.Notification
import androidx.core.app.NotificationCompat
import app.feature.NotificationChannelHelper
import app.player.media.DownloadTracker
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.norvinia.norvinia_player.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import player.core.common.injection.ServiceInjection

/**
 * Runs the downloads that DownloadQueue requests (a prefetch of the play queue into the shared
 * cache), in the background, with no notification of its own.
 */
class MusicDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {

    // A field without accessors: DownloadService's own getDownloadManager() hands it on.
    @JvmField
    @Inject
    var downloadManager: DownloadManager? = null

    @Inject
    lateinit var downloadTracker: DownloadTracker

    @Inject
    lateinit var notificationManager: NotificationChannelHelper

    override fun onCreate() {
        ServiceInjection.injector?.inject(this) ?: AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun getDownloadManager(): DownloadManager = downloadManager!!

    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        notificationManager.createChannel(CHANNEL_ID, "Downloads", null, NotificationChannelHelper.ChannelImportance.Low)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Downloading")
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "downloads"
    }
}
