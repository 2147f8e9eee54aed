package app.model

/**
 * Because this class is sealed, a when over ResourceColor and RawColor needs no else branch, though both
 * wrap an Int.
 */
sealed class ColorValue {
    data class ResourceColor(val color: Int): ColorValue()
    data class RawColor(val color: Int): ColorValue()
}
