package app.model

/**
 * Because this class is sealed, a when over Resource and Raw needs no else branch, though both
 * wrap an Int.
 */
sealed class ColorValue {
    data class Resource(val color: Int): ColorValue()
    data class Raw(val color: Int): ColorValue()
}
