/*
 * Carries the text, action label, dismiss time and callbacks for one snackbar, with hand-written
 * equals, hashCode and toString covering all five properties, as a data class would.
 */
package music.analytics.events

class SnackbarMessage(
    val text: String,
    val buttonText: String,
    val dismissTime: Long,
    val onDismissed: (() -> Unit)?,
    val buttonCallback: () -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnackbarMessage) return false

        if (text != other.text) return false
        if (buttonText != other.buttonText) return false
        if (dismissTime != other.dismissTime) return false
        // Function values are compared with equals, so two messages with the same text but
        // separately created lambdas are unequal.
        if (onDismissed != other.onDismissed) return false
        if (buttonCallback != other.buttonCallback) return false

        return true
    }

    /**
     * Uses the same five properties as equals, so equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + dismissTime.hashCode()
        // A null onDismissed contributes 0.
        result = 31 * result + (onDismissed?.hashCode() ?: 0)
        result = 31 * result + buttonCallback.hashCode()
        return result
    }

    override fun toString(): String {
        return "SnackbarMessage(text=$text, buttonText=$buttonText, dismissTime=$dismissTime, onDismissed=$onDismissed, buttonCallback=$buttonCallback)"
    }
}
