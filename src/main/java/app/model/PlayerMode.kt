package app.model

/**
 * Sealed, so a `when` over modes can cover MiniMode and FloatingMode without an else branch.
 */
sealed class PlayerMode(open val modeName: String) {
    data class MiniMode(override val modeName: String) :
        PlayerMode(modeName)

    data class FloatingMode(override val modeName: String) :
        PlayerMode(modeName)

}
