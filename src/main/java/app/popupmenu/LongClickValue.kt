/*
 * Pairs the long-pressed Groupie item with the PopupView it came from.
 */
package app.popupmenu

import com.xwray.groupie.Item
import music.analytics.events.PopupView

data class LongClickValue(val item: Item<*>, val popupView: PopupView) {
}
