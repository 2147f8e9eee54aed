package app.model

/**
 * How an experience shows the player: its mode, autoplay, accent colour (as received and parsed)
 * and theme.
 */
data class PlayerSettings(
    val mode: PlayerMode,
    val autoPlay: Boolean,
    val rawAccentColor: String,
    val accentColor: ColorValue?,
    val theme: Theme
) {
    enum class Theme(val label: String) { Light("light"), Dark("dark") }
}
