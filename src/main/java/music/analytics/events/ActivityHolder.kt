/*
 * Pairs an Activity with the lifecycle state it was reported in, as a sealed hierarchy so a when
 * over it can cover all seven states exhaustively.
 */
package music.analytics.events

import android.app.Activity

sealed class ActivityHolder {
    /**
     * Subclasses only override this, so the subclass type alone carries the state; as plain
     * classes they compare by identity.
     */
    abstract val activity: Activity

    class Resumed(override val activity: Activity) : ActivityHolder()
    class Paused(override val activity: Activity) : ActivityHolder()
    class Created(override val activity: Activity) : ActivityHolder()
    class Destroyed(override val activity: Activity) : ActivityHolder()

    class Background(override val activity: Activity) : ActivityHolder()
    class Stopped(override val activity: Activity) : ActivityHolder()
    class Started(override val activity: Activity) : ActivityHolder()
}
