/*
 * Forwards each activity lifecycle callback of the application into one state flow, wrapping the
 * activity in the ActivityHolder subtype for that event. The callbacks are registered in the
 * constructor on the application context, so only events after construction are seen. activityFlow
 * is the same stream without its initial null, and currentActivity tracks the activity between its
 * resume and pause. A StateFlow keeps only the latest value, so a slow collector can miss
 * intermediate events.
 */
package app.feature

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import music.analytics.events.ActivityHolder

/**
 * Tracks lifecycle state of all activities of the given application.
 *
 * @property activityFlow sequence of activity lifecycle events
 * @constructor tracker is automatically registered upon its creation,
 * so make sure that the instance (typically a singleton) is created
 * when the application starts.
 */
@Singleton
class ActivityTracker @Inject constructor(context: Context) {

    /**
     * Starts as null, meaning no lifecycle event has arrived yet; each callback below overwrites
     * it with the newest event.
     */
    val activityState: MutableStateFlow<ActivityHolder?> = MutableStateFlow(null)

    /**
     * Drops the initial null so collectors receive only real lifecycle events.
     */
    val activityFlow: Flow<ActivityHolder> = activityState.filterNotNull()

    /**
     * Set on resume and cleared on pause, so it is null whenever no activity is in the resumed
     * state.
     */
    var currentActivity: Activity? = null

    private val lifecycleCallbacks: ActivityLifecycleCallbacks =
        object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityState.value = ActivityHolder.Created(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityState.value = ActivityHolder.Destroyed(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                currentActivity = null
                activityState.value = ActivityHolder.Paused(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
                activityState.value = ActivityHolder.Resumed(activity)
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle?,
            ) {
                // Saving instance state is reported as the Background state rather than as a
                // separate save event.
                activityState.value = ActivityHolder.Background(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                activityState.value = ActivityHolder.Started(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                activityState.value = ActivityHolder.Stopped(activity)
            }
        }

    /**
     * The cast requires the application context to be an Application; registration lasts as long
     * as the process, since it is never unregistered here.
     */
    init {
        (context.applicationContext as Application)
            .registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

}
