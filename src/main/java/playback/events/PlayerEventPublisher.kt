/*
 * Sends UI events to the player event reporter on a fire-and-forget coroutine; setting a source
 * publishes a first-app-open event and ignores the device id.
 */
package playback.events

import app.model.UiEvent
import app.burst.bin.PlayerEventReporter
import app.util.RequestSourceProvider
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import analytics.logging.FirebaseLogger

class PlayerEventPublisher @Inject constructor(
    requestSourceProvider: RequestSourceProvider,
    firebaseLogger: FirebaseLogger,
    private val postPlayerEvent: PlayerEventReporter
) : AbstractPlaybackLogger(firebaseLogger, requestSourceProvider) {

    override fun setSource(deviceId: String) {
        publishEvent(UiEvent.FirstAppOpenEvent())
    }

    override fun publishEvent(event: UiEvent) {
        // GlobalScope ties the launch to no lifecycle, so publishEvent returns before the report
        // is made.
        GlobalScope.launch {
            postPlayerEvent(PlayerEventReporter.Event.PlayerEvent(event))
        }
    }
}
