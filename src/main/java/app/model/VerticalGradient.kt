/*
 * Two-colour vertical gradient, given by its top and bottom ColorValue stops.
 */
package app.model

data class VerticalGradient(
    val top: ColorValue,
    val bottom: ColorValue
)
