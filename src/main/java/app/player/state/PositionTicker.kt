package app.player.state

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class PositionTicker(
    private val controller: PollingController
) {

   suspend fun run(producerScope: ProducerScope<PollingController.Tick>) {
        // A second call while running returns at once, so only one loop feeds ticks.
        if (!controller.running.compareAndSet(false, true)) return
        controller.scope.set(producerScope)
        // Emits a tick every second until the controller is stopped or a newer run takes over
        while (controller.running.get() && controller.scope.get() === producerScope) {
            // The delay comes first, so the first tick arrives one second after start.
            delay(1000)
            if (!producerScope.isClosedForSend) producerScope.send(PollingController.Tick)
        }
    }
}
