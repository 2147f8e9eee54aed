package app.player.state

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class PositionTicker(
    private val controller: PollingController
) {

   suspend fun run(producerScope: ProducerScope<PollingController.Tick>) {
        // A second call while running returns at once, so only one loop feeds ticks.
        if (controller.running.get()) return
        controller.scope.set(producerScope)
        controller.running.set(true)
        // Emits a tick every second until the controller is stopped
        while (controller.running.get()) {
            // The delay comes first, so the first tick arrives one second after start.
            delay(1000)
            if (!producerScope.isClosedForSend) producerScope.send(PollingController.Tick)
        }
    }
}
