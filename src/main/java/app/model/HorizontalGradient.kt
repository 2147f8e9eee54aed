/*
 * Holds start and end ColorValue entries, each either a ResourceColor or a RawColor.
 */
package app.model

data class HorizontalGradient(val start: ColorValue, val end: ColorValue)
