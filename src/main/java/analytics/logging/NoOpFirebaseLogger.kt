/*
 * Discards every analytics event and non-fatal exception; both calls do nothing.
 */
package analytics.logging

import javax.inject.Inject

class NoOpFirebaseLogger @Inject constructor() : FirebaseLogger {
    override fun logEvent(event: FirebaseLogger.AnalyticsEvent) {
    }
    override fun logNonFatalException(throwable: Throwable) {
    }
}
