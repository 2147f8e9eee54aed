/*
 * Wraps the view a popup menu is anchored to.
 */
package music.analytics.events

import android.view.View

data class PopupView(val view: View)
