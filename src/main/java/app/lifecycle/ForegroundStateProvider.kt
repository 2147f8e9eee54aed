/*
 * Reports the app as foreground whenever the activity tracker holds a current activity, and as
 * background when it is null.
 */
package app.lifecycle

import app.model.UiMode
import app.util.EventTrackerProvider
import javax.inject.Inject
import app.feature.ActivityTracker

class ForegroundStateProvider @Inject constructor(
    private val topActivityProvider: ActivityTracker
) : EventTrackerProvider {
    override fun provide(): UiMode =
            if (topActivityProvider.currentActivity != null) UiMode.Foreground else UiMode.Background
}
