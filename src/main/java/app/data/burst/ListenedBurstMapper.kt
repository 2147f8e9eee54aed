/*
 * Maps each batch of listened rows to model objects, then forwards the whole list downstream, so
 * an empty batch is forwarded as an empty list.
 */
package app.data.burst

import app.model.ListenedBurst

import favorites.ListenedBurstRow

import kotlinx.coroutines.flow.FlowCollector

import org.threeten.bp.ZoneId

class ListenedBurstMapper(
        private val collector: FlowCollector<List<ListenedBurst>>
) : FlowCollector<List<ListenedBurstRow>> {

    override suspend fun emit(value: List<ListenedBurstRow>) {
        // atZoneSameInstant keeps the moment but shows it in the device zone: 12:00+00:00 read in
        // a UTC+2 zone becomes 14:00+02:00.
        val listenedBursts = value.map { listenedBurstRow ->
            ListenedBurst(
                    id = listenedBurstRow.id,
                    title = listenedBurstRow.title,
                    subtitle = listenedBurstRow.subtitle,
                    duration = listenedBurstRow.duration,
                    date = listenedBurstRow.date_text.atZoneSameInstant(ZoneId.systemDefault())
            )
        }
        collector.emit(listenedBursts)
    }
}
