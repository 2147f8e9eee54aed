package music.analytics.events

import app.ui.chip.ViewCreator

/**
 * Alert is a data class, that describes the content and structure of an alert.
 *
 * @property title a title of the alert
 * @property message the content of the alert
 * @property isCancelable whether the alert is cancelable
 * @property positiveButton optional positive action
 * @property negativeButton optional negative action
 * @property cancelAction optional cancel callback
 * @property isDismissible whether the alert is dismissible
 * @property viewConfiguration optional view configuration creator
 */
data class Alert(
    val title: String? = null,
    val message: String? = null,
    val isCancelable: Boolean = true,
    val positiveButton: AlertAction? = null,
    val negativeButton: AlertAction? = null,
    val cancelAction: (() -> Unit)? = null,
    val isDismissible: Boolean = false,
    val viewConfiguration: ViewCreator<*>? = null
) {
    /**
     * Represents a single action of an [Alert]
     *
     * @property title a label for an action
     * @property callback an action
     */
    data class AlertAction(val title: String, @JvmField val callback: () -> Unit)
}
