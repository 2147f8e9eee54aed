package app.playback

import app.model.Burst
import app.model.ListenedBurst
import com.norvinia.media.MusicService
import org.threeten.bp.ZonedDateTime

class ListenedBurstSaver(
    private val service: MusicService,
    private val burst: Burst,
) {
    /**
     * The burst's fields are stored with the current time in the system default zone as the
     * listened date.
     */
    suspend fun save() {
        service.addListenedBurst.invoke(
            ListenedBurst(
                burstId = burst.id,
                title = burst.title,
                channelName = burst.showName,
                durationInMs = burst.durationInMs,
                listenedDate = ZonedDateTime.now(),
            )
        )
    }
}
