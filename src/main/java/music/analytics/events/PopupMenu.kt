/*
 * Popup description: items, a callback taking the clicked item, and an anchor.
 */
package music.analytics.events

data class PopupMenu<T : ResourceIds>(
    val menuItems: List<T>,
    val callback: (T) -> Unit,
    val popupView: PopupView
)
