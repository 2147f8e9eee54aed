/*
 * Defines the analytics logging contract: a sealed set of event kinds, each building an Android
 * Bundle of string parameters, and a single logEvent entry point alongside the members inherited
 * from ErrorLogger.
 */
package analytics.logging

import android.os.Bundle
import app.model.DeviceType
import app.util.ErrorLogger

interface FirebaseLogger : ErrorLogger {

    sealed class AnalyticsEvent {

        data class Searched(
            private val typeName: String,
            private val query: String,
            private val device: DeviceType
        ) : AnalyticsEvent() {
            /**
             * Built once when the event is constructed; the device enum is stored through its
             * toString.
             */
            val params = Bundle().apply {
                putString("method", typeName)
                putString("value", query)
                putString("device", device.toString())
            }

            companion object
        }

        data class UserAction(
            val actionName: String,
            val burstId: String,
            val device: String
        ) : AnalyticsEvent() {
            /**
             * actionName is not put in the bundle; only device and burstId are.
             */
            val params = Bundle().apply {
                putString("device", device)
                putString("burstId", burstId)
            }
        }

        data class PlayBurst(private val burstId: String) : AnalyticsEvent() {
            /**
             * Exposed as contents rather than params, holding the burst id under the key "id".
             */
            val contents = Bundle().apply {
                putString("id", burstId)
            }
        }

    }

    fun logEvent(event: AnalyticsEvent)
}
