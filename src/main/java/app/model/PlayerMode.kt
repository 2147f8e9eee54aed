package app.model

/**
 * Sealed, so a `when` over modes can cover Mini and Floating without an else branch.
 */
sealed class PlayerMode(open val modeName: String) {
    data class Mini(override val modeName: String) :
        PlayerMode(modeName)

    data class Floating(override val modeName: String) :
        PlayerMode(modeName)

}
