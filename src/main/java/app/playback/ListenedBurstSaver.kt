/*
 * Records a burst as listened: save builds a ListenedBurst from the burst's id, title, show name
 * and duration, stamps it with the current time, and hands it to the service's addListenedBurst.
 */
package app.playback

import app.model.Burst
import app.model.ListenedBurst
import com.norvinia.media.MusicService
import org.threeten.bp.ZonedDateTime

class ListenedBurstSaver(
    private val service: MusicService,
    private val burst: Burst,
) {
    suspend fun save() {
        service.addListenedBurst.invoke(
            ListenedBurst(
                id = burst.id,
                title = burst.title,
                subtitle = burst.showName,
                duration = burst.durationInMs,
                date = ZonedDateTime.now(),
            )
        )
    }
}
